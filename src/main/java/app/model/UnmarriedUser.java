package app.model;

/**
 * One marriage biodata entry: the list fields of the unmarried-users JSON and the details fields.
 */
public class UnmarriedUser {
    /**
     * Every value stays a String as received, so heightFeet or birthYear are never parsed here.
     */
    public String weight, heightFeet, heightInch, birthPlace, birthTime, additionalInfo, marriageImage, kundaliImage,
            umid, firstName, middleName, lastName, birthDate, birthMonth, birthYear, address, shakhName, nativeName,
            cityName, uImage, status;
    public String brother, sister, incomeSelf, incomeFather, mobile, email, qualification, occupation;
}
