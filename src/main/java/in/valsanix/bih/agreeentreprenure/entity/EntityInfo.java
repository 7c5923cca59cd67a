/*
 * Carries one record of district, zone, department and entity values as strings, filled either
 * through setters or in one step from a ksoap2 SoapObject. Its KvmSerializable methods
 * getProperty, setProperty, getPropertyInfo and getPropertyCount share one index scheme from 0 to
 * 8, so the ksoap2 serializer can read and write the record by position.
 */
package in.valsanix.bih.agreeentreprenure.entity;

import java.util.Hashtable;

import org.ksoap2.serialization.KvmSerializable;
import org.ksoap2.serialization.PropertyInfo;
import org.ksoap2.serialization.SoapObject;

public class EntityInfo implements KvmSerializable {

	public static Class<EntityInfo> ENTITY_CLASS = EntityInfo.class;
	/**
	 * Every field starts as an empty string, so a record built with the no-argument constructor
	 * returns "" rather than null from each getter.
	 */
	private String DistrictCode = "";
	private String DistrictName = "";
	private String ZoneCode = "";
	private String ZoneName = "";
	private String FacilityTypeID = "";
	private String FacilityTypeName = "";
	private String FacilityCentreID = "";
	private String FacilityCentreName = "";
	private String EntityId = "";
	private String EntityName = "";
	private String EntryDate = "";
	private String EntryBy = "";

	public EntityInfo() {
	}

	/**
	 * Reads each value by property name from the response object and stores its string form; a
	 * property whose value is null makes toString throw NullPointerException. EntryBy is not read
	 * here and keeps its empty default.
	 */
	public EntityInfo(SoapObject deptObj) {

		this.DistrictCode = deptObj.getProperty("DistrictCode").toString();
		this.DistrictName = deptObj.getProperty("DistrictName").toString();

		this.ZoneCode = deptObj.getProperty("ZoneCode").toString();
		this.ZoneName = deptObj.getProperty("ZoneName").toString();

		this.FacilityTypeID = deptObj.getProperty("DepartmentCode").toString();
		this.FacilityTypeName = deptObj.getProperty("DepartmentName")
				.toString();

		this.FacilityCentreID = deptObj.getProperty("DepartmentCode")
				.toString();
		this.FacilityTypeName = deptObj.getProperty("DepartmentName")
				.toString();

		this.EntityId = deptObj.getProperty("EntityId").toString();
		this.EntityName = deptObj.getProperty("EntityName").toString();

		this.EntryDate = deptObj.getProperty("PublishStatus").toString();

	}

	/**
	 * Uses the same index order as setProperty and getPropertyInfo, so index 7 gives EntityName;
	 * any index outside 0 to 8 falls through the switch and yields null. FacilityCentreID,
	 * FacilityCentreName and EntryBy have no index and can be reached only through their getters
	 * and setters.
	 */
	public Object getProperty(int index) {
		switch (index) {

		case 0:
			return DistrictCode;

		case 1:
			return DistrictName;

		case 2:
			return ZoneCode;

		case 3:
			return ZoneName;

		case 4:
			return FacilityTypeID;

		case 5:
			return FacilityTypeName;

		case 6:
			return EntityId;

		case 7:
			return EntityName;

		case 8:
			return EntryDate;

		}

		return null;
	}

	/**
	 * Must match the nine cases handled in getProperty, getPropertyInfo and setProperty; adding a
	 * field to the index scheme means raising this count and adding a case to all three.
	 */
	public int getPropertyCount() {
		return 9;
	}

	/**
	 * Fills the caller's PropertyInfo with a string type and a wire name for the index; the
	 * Hashtable argument is not read, and an index outside 0 to 8 leaves info unchanged.
	 */
	public void getPropertyInfo(int index, Hashtable arg1, PropertyInfo info) {
		switch (index) {
		case 0:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DistrictCode";
			break;

		case 1:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "DistrictName";
			break;

		case 2:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ZoneCode";
			break;

		case 3:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ZoneName";
			break;

		case 4:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ThanaCode";
			break;

		case 5:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "ThanaName";
			break;

		case 6:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EntityId";
			break;

		case 7:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "EntityName";
			break;
		case 8:
			info.type = PropertyInfo.STRING_CLASS;
			info.name = "PublishStatus";
			break;

		}

	}

	/**
	 * Stores the string form of val in the field at that index; a null val throws
	 * NullPointerException from toString, and an index outside 0 to 8 changes nothing.
	 */
	public void setProperty(int index, Object val) {

		switch (index) {

		case 0:
			this.DistrictCode = val.toString();
			;
			break;
		case 1:
			this.DistrictName = val.toString();
			;
			break;
		case 2:
			this.ZoneCode = val.toString();
			;
			break;
		case 3:
			this.ZoneName = val.toString();
			;
			break;
		case 4:
			this.FacilityTypeID = val.toString();
			;
			break;
		case 5:
			this.FacilityTypeName = val.toString();
			;
			break;
		case 6:
			this.EntityId = val.toString();
			;
			break;
		case 7:
			this.EntityName = val.toString();
			;
			break;
		case 8:
			this.EntryDate = val.toString();
			;
			break;
		}
	}

	public String getDistrictCode() {
		return DistrictCode;
	}

	public void setDistrictCode(String districtCode) {
		DistrictCode = districtCode;
	}

	public String getDistrictName() {
		return DistrictName;
	}

	public void setDistrictName(String districtName) {
		DistrictName = districtName;
	}

	public String getZoneCode() {
		return ZoneCode;
	}

	public void setZoneCode(String zoneCode) {
		ZoneCode = zoneCode;
	}

	public String getZoneName() {
		return ZoneName;
	}

	public void setZoneName(String zoneName) {
		ZoneName = zoneName;
	}

	public String getFacilityTypeID() {
		return FacilityTypeID;
	}

	public void setFacilityTypeID(String facilityTypeID) {
		FacilityTypeID = facilityTypeID;
	}

	public String getFacilityTypeName() {
		return FacilityTypeName;
	}

	public void setFacilityTypeName(String facilityTypeName) {
		FacilityTypeName = facilityTypeName;
	}

	public String getFacilityCentreID() {
		return FacilityCentreID;
	}

	public void setFacilityCentreID(String facilityCentreID) {
		FacilityCentreID = facilityCentreID;
	}

	public String getFacilityCentreName() {
		return FacilityCentreName;
	}

	public void setFacilityCentreName(String facilityCentreName) {
		FacilityCentreName = facilityCentreName;
	}

	public String getEntityId() {
		return EntityId;
	}

	public void setEntityId(String entityId) {
		EntityId = entityId;
	}

	public String getEntityName() {
		return EntityName;
	}

	public void setEntityName(String entityName) {
		EntityName = entityName;
	}

	public String getEntryDate() {
		return EntryDate;
	}

	public void setEntryDate(String entryDate) {
		EntryDate = entryDate;
	}

	public String getEntryBy() {
		return EntryBy;
	}

	public void setEntryBy(String entryBy) {
		EntryBy = entryBy;
	}
}
