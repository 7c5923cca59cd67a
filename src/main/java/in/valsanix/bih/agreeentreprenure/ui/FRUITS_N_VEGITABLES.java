/*
 * Declares an empty package-private class with no fields or methods.
 */
package in.valsanix.bih.agreeentreprenure.ui;

class FRUITS_N_VEGITABLES {

}
