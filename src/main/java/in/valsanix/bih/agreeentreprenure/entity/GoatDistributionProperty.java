/*
 * Plain holder for one row made of an ID and the village, SHG, member and supplier names, all
 * strings. Each field starts as an empty string and changes only through its setter, with no check
 * on the values given.
 */
package in.valsanix.bih.agreeentreprenure.entity;

public class GoatDistributionProperty {

	private String ID = "";
	private String VillageName = "";
	private String SHGName = "";
	private String MemberName = "";
	private String SupplierName = "";

	public String getSupplierName() {
		return SupplierName;
	}

	public void setSupplierName(String supplierName) {
		SupplierName = supplierName;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getVillageName() {
		return VillageName;
	}

	public void setVillageName(String villageName) {
		VillageName = villageName;
	}

	public String getSHGName() {
		return SHGName;
	}

	public void setSHGName(String sHGName) {
		SHGName = sHGName;
	}

	public String getMemberName() {
		return MemberName;
	}

	public void setMemberName(String memberName) {
		MemberName = memberName;
	}
}
