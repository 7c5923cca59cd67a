/*
 * Declares an empty package-private type with no fields or methods.
 */
package in.valsanix.bih.agreeentreprenure.ui;

class PROJECT_TYPE {
    
}
