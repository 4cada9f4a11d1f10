/*
 * Carries one member's data as public String fields that start out null. Every setter writes just
 * its own field with no check or conversion, so null, empty or malformed text is kept as given.
 * Fields can also be assigned directly, as SearchPersonResponseListener does for eight of them;
 * both routes reach the same fields. Nothing here ties an id to its matching name field.
 */
package app.model;

/**
 * One member of a family, with one field per key of the server's user JSON.
 */
public class FamilyMember {
    /**
     * Dates are split into birthDate, birthMonth and birthYear strings, and coordinates are kept
     * as latitude and longitude text, so any numeric use needs parsing by the caller.
     */
    public String umid, userId, password, firstName, middleName, lastName, birthDate, birthMonth, birthYear, gender, bloodGroup, maritalStatus, address, latitude, longitude, areaName, cityId, cityName, stateId, stateName, countryId, countryName, nativeId, nativeName, mobile, email, occupation, occupationName, institute, qualification, shakhId, shakhName, uimage, post, relationship, acceptId, joinDate;

    /**
     * The setters pass values straight through, so a second call simply overwrites the first.
     */
    public void setUmid(String umid) {
        this.umid = umid;
    }

    /**
     * The only setter for userId; callers must spell it setUserid.
     */
    public void setUserid(String userId) {
        this.userId = userId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setMiddleName(String middleName) {
        this.middleName = middleName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setBirthDate(String birthDate) {
        this.birthDate = birthDate;
    }

    public void setBirthMonth(String birthMonth) {
        this.birthMonth = birthMonth;
    }

    public void setBirthYear(String birthYear) {
        this.birthYear = birthYear;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public void setBloodGroup(String bloodGroup) {
        this.bloodGroup = bloodGroup;
    }

    /**
     * Stores into maritalStatus; no setter carries that field's own name.
     */
    public void setMerital(String maritalStatus) {
        this.maritalStatus = maritalStatus;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    /**
     * stateId and stateName are independent fields, so setting one does not update the other.
     */
    public void setStateId(String stateId) {
        this.stateId = stateId;
    }

    public void setStateName(String stateName) {
        this.stateName = stateName;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public void setNativeId(String nativeId) {
        this.nativeId = nativeId;
    }

    public void setNativeName(String nativeName) {
        this.nativeName = nativeName;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setOccupation(String occupation) {
        this.occupation = occupation;
    }

    public void setOccupationName(String occupationName) {
        this.occupationName = occupationName;
    }

    public void setInstitute(String institute) {
        this.institute = institute;
    }

    public void setQualification(String qualification) {
        this.qualification = qualification;
    }

    public void setShakhId(String shakhId) {
        this.shakhId = shakhId;
    }

    public void setShakhName(String shakhName) {
        this.shakhName = shakhName;
    }

    /**
     * SearchPersonResponseListener fills uimage from the reply's uimage key, as sent.
     */
    public void setUimage(String uimage) {
        this.uimage = uimage;
    }

    public void setPost(String post) {
        this.post = post;
    }

    public void setRelationship(String relationship) {
        this.relationship = relationship;
    }

    public void setAcceptId(String acceptId) {
        this.acceptId = acceptId;
    }

    public void setJoinDate(String joinDate) {
        this.joinDate = joinDate;
    }
}
