package in.valsanix.bih.agreeentreprenure.util;

/**
 * Location helper type. The screens only declare a field of this type and never create or call
 * it, so it has no members.
 */
public class LocationTrack {
}
