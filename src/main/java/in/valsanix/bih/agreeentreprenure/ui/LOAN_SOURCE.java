/*
 * Declares LOAN_SOURCE as an empty package-private class without members.
 */
package in.valsanix.bih.agreeentreprenure.ui;

class LOAN_SOURCE {
}
