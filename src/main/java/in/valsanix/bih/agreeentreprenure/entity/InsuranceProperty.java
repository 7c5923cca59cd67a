/*
 * Plain holder for an insurance entry: an ID, the insurance number, the company name, the
 * insurance date and PGName, all strings. Every field starts empty and changes only through its
 * setter, and the date is kept exactly as given, with no parsing or format check.
 */
package in.valsanix.bih.agreeentreprenure.entity;

public class InsuranceProperty {

	private String ID = "";
	private String InsuranceNumber = "";
	private String CompanyName = "";
	private String InsuranceDate = "";
	private String PGName = "";

	public String getPGName() {
		return PGName;
	}

	public void setPGName(String pGName) {
		PGName = pGName;
	}

	public String getID() {
		return ID;
	}

	public void setID(String iD) {
		ID = iD;
	}

	public String getInsuranceNumber() {
		return InsuranceNumber;
	}

	public void setInsuranceNumber(String insuranceNumber) {
		InsuranceNumber = insuranceNumber;
	}

	public String getCompanyName() {
		return CompanyName;
	}

	public void setCompanyName(String companyName) {
		CompanyName = companyName;
	}

	public String getInsuranceDate() {
		return InsuranceDate;
	}

	public void setInsuranceDate(String insuranceDate) {
		InsuranceDate = insuranceDate;
	}
}
