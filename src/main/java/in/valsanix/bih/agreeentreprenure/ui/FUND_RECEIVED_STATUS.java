/*
 * Declares a package-private enum with no constants or members.
 */
package in.valsanix.bih.agreeentreprenure.ui;

enum FUND_RECEIVED_STATUS {
    ;
}
