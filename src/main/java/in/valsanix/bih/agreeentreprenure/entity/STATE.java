/*
 * Declares an empty entity type with no fields or methods.
 */
package in.valsanix.bih.agreeentreprenure.entity;

public class STATE {

}
