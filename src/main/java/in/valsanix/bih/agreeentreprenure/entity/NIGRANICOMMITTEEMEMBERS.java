/*
 * Holds one committee member's details as strings: name, activation flag, gender, mobile number, a
 * separate mobile number for OTP, IMISNum and an OTP to verify. Values go in and come out only
 * through the setter and getter pairs, because the KvmSerializable methods report zero properties,
 * return null and ignore writes.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.io.Serializable;
import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class NIGRANICOMMITTEEMEMBERS implements KvmSerializable, Serializable {
	private static final long serialVersionUID = 1L;
	public static Class<NIGRANICOMMITTEEMEMBERS> NIGRANICOMMITTEEMEMBERS_CLASS = NIGRANICOMMITTEEMEMBERS.class;
	private String NigraniMbrName = "";
	private String ISActivated = "";
	private String Gender = "";
	private String MobileNo = "";
	/**
	 * Kept apart from MobileNo, so it can hold a different number; no code here compares the two
	 * numbers or checks OTPToVerify against anything.
	 */
	private String MobileNoForOTP = "";
	private String IMISNum = "";
	private String OTPToVerify = "";

	public NIGRANICOMMITTEEMEMBERS() {
	}

	/**
	 * Reads nothing from the SoapObject it is given, so a member built this way has all seven
	 * fields empty until setters fill them.
	 */
	public NIGRANICOMMITTEEMEMBERS(SoapObject deptObj) {

	}

	public String getMobileNoForOTP() {
		return MobileNoForOTP;
	}

	public void setMobileNoForOTP(String mobileNoForOTP) {
		MobileNoForOTP = mobileNoForOTP;
	}

	public String getIMISNum() {
		return IMISNum;
	}

	public void setIMISNum(String iMISNum) {
		IMISNum = iMISNum;
	}

	public String getOTPToVerify() {
		return OTPToVerify;
	}

	public void setOTPToVerify(String oTPToVerify) {
		OTPToVerify = oTPToVerify;
	}

	public String getNigraniMbrName() {
		return NigraniMbrName;
	}

	public void setNigraniMbrName(String nigraniMbrName) {
		NigraniMbrName = nigraniMbrName;
	}

	public String getMobileNo() {
		return MobileNo;
	}

	public void setMobileNo(String mobileNo) {
		MobileNo = mobileNo;
	}

	public String getGender() {
		return Gender;
	}

	public void setGender(String gender) {
		Gender = gender;
	}

	public String getISActivated() {
		return ISActivated;
	}

	public void setISActivated(String iSActivated) {
		ISActivated = iSActivated;
	}

	public Object getProperty(int index) {
		return null;
	}

	public int getPropertyCount() {
		return 0;
	}

	public void getPropertyInfo(int index, Hashtable properties, PropertyInfo info) {

	}

	public void setProperty(int index, Object value) {

	}

}
