/*
 * Plain holder for one row made of an ID and the village, SHG, member and supplier names, all
 * strings that start empty. It matches GoatDistributionProperty field for field but shares no type
 * with it, so neither can be passed where the other is expected.
 */
package in.valsanix.bih.agreeentreprenure.entity;

public class NigraniMembersProperty {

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
