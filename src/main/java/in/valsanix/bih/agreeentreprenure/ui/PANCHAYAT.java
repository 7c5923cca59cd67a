/*
 * Declares PANCHAYAT, a package-private class with no members.
 */
package in.valsanix.bih.agreeentreprenure.ui;

class PANCHAYAT
{
}
