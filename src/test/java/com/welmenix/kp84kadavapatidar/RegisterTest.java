/*
 * Drives RegisterActivity under Robolectric against the server in Screens.server, and the two map
 * screens it leads to. setUp starts the host and waits until Register's lists have loaded. fill
 * then walks a valid form through the birth-date picker and the cascading spinners, each select
 * waiting for the next list or id to follow. Location flows go from Register to
 * SetLocationMapActivity through a started intent that the test opens itself, and back through
 * confirm, which cycles Register's controller around the click. Results are checked on screen, in
 * toasts and on the server, through its SMS outbox and its login reply.
 */
package com.welmenix.kp84kadavapatidar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.widget.Spinner;

import app.util.AppUtils;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Job 5 (register a new account) and job 6 (set location from Register, show location). */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {
    /**
     * Kept so confirm can pause, stop, restart and resume Register around a click on the map
     * screen.
     */
    private ActivityController<RegisterActivity> controller;
    private RegisterActivity register;

    @Before
    public void setUp() {
        Screens.startHost();
        // setup() takes the activity through create, start and resume, so the list requests are
        // already sent when the wait below begins.
        controller = Robolectric.buildActivity(RegisterActivity.class).setup();
        register = controller.get();
        // The lists load; the initial country/state/city cascade for the hints ends with an empty city list.
        Screens.await(() -> !AppUtils.progressDialog.isShowing() && register.countrySpinner.getCount() == 4
                && register.nativeSpinner.getCount() == 6 && register.shakhSpinner.getCount() == 5
                && register.citySpinner.getAdapter() != null);
    }

    @Test
    public void registersNewMemberWithCascadingPlacesBirthDateAndLocation() throws Exception {
        fill("7405100501", "asha.reg@mail.example");
        device(23.0225, 72.5714);
        setLocation();
        assertEquals("23.0225, 72.5714", register.locationView.getText().toString());

        // Outbox size before the click, so exactly one new SMS can be tied to this registration.
        int sent = Screens.server.outbox.size();
        register.registerButton.performClick();
        // Requiring btnOK means a latest dialog without that button does not end the wait.
        Screens.await(() -> Screens.dialog() != null && Screens.dialog().isShowing()
                && Screens.dialog().findViewById(R.id.btnOK) != null);
        assertTrue(Screens.text(Screens.dialog().getWindow().getDecorView()).contains("Registration successful."));

        // The stand-in holds the member: its SMS carries the credentials, and they sign in.
        assertEquals(sent + 1, Screens.server.outbox.size());
        String sms = Screens.server.outbox.get(sent);
        assertTrue(sms, sms.startsWith("7405100501: "));
        // The password is the SMS's last space-separated word: for a message ending in " abc",
        // lastIndexOf(' ') points just before "abc" and substring takes "abc".
        String password = sms.substring(sms.lastIndexOf(' ') + 1);
        // Signing in with that password shows the server kept the member; the first element of
        // result.user holds the saved fields.
        JSONObject user = new JSONObject(Screens.post("login", "mobile_email", "7405100501", "password", password))
                .getJSONObject("result").getJSONArray("user").getJSONObject(0);
        // The birth date comes back as separate day, month and year fields, 15, 5 and 1990,
        // matching what the picker produced.
        assertEquals("Asha R Patel 15-5-1990 Female Married B+",
                user.getString("first_name") + " " + user.getString("middle_name") + " " + user.getString("last_name") + " "
                        + user.getString("birth_date") + "-" + user.getString("birth_month") + "-" + user.getString("birth_year")
                        + " " + user.getString("gender") + " " + user.getString("merital") + " " + user.getString("blood_group"));
        // Country, state and city follow the cascade chosen in fill, and native and shakh follow
        // the later spinners.
        assertEquals("India Gujarat Surat Kadi Surat Shakh", user.getString("country_name") + " " + user.getString("state_name")
                + " " + user.getString("city_name") + " " + user.getString("native_name") + " " + user.getString("shakh_name"));
        // Latitude and longitude are the ones confirmed on the map screen, not typed into the
        // form.
        assertEquals("23.0225 72.5714 12 Lake Road Navrangpura asha.reg@mail.example", user.getString("latitude") + " "
                + user.getString("longitude") + " " + user.getString("address") + " " + user.getString("areaname") + " "
                + user.getString("email"));

        // OK on the success dialog closes Register.
        Screens.dialog().findViewById(R.id.btnOK).performClick();
        assertTrue(register.isFinishing());
    }

    @Test
    public void formChecksRefuseWithMessageAndSendNothing() {
        // With an empty form, the first name is the first check to fail.
        refused("Please enter first name");
        fill("7405100502", "");
        // Position 0 of the city list resets nativeId to "0", and the form is then refused for its
        // city.
        register.citySpinner.setSelection(0);
        Screens.await(() -> register.nativeId.equals("0"));
        refused("Please select city");
        // A real city again, so the next checks reach the mobile field.
        select(register.citySpinner, 1, () -> register.nativeId.equals("1"));
        register.mobileField.setText("");
        refused("Please enter mobile");
        // Ten digits alone do not pass: 5405100502 is refused just like the five-digit 98123,
        // while 7405100502 goes on to the email check.
        register.mobileField.setText("5405100502");
        refused("Please enter valid mobile");
        register.mobileField.setText("98123");
        refused("Please enter valid mobile");
        register.mobileField.setText("7405100502");
        register.emailField.setText("asha@");
        refused("Please enter valid email");
        // The state list follows the country: another country brings only its states.
        select(register.countrySpinner, 2, () -> register.stateSpinner.getCount() == 2);
        assertEquals("New Jersey", register.stateSpinner.getItemAtPosition(1));
    }

    @Test
    public void locationControlPassesTheSetLocationAndConfirmBringsItBack() {
        device(23.0225, 72.5714);
        setLocation();
        // Opened again, the screen shows the location set before (the extras), not the device's.
        device(19.07, 72.87);
        register.locationView.performClick();
        // The started intent carries the location set earlier as string extras.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("23.0225", intent.getStringExtra("latitude"));
        assertEquals("72.5714", intent.getStringExtra("longitude"));
        // Opened by the test itself, because Robolectric only records the started intent.
        SetLocationMapActivity map = Screens.open(SetLocationMapActivity.class, intent);
        Screens.await(() -> true);
        assertEquals("Latitude: 23.0225\nLongitude: 72.5714", map.locationText.getText().toString());
        confirm(map);
        assertEquals("23.0225, 72.5714", register.locationView.getText().toString());
    }

    @Test
    public void withoutLocationConfirmIsRefusedAndSettingsAreOffered() {
        // With both providers off, the map screen has no fix and prompts for location settings.
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        register.locationView.performClick();
        // next waits for the started intent and opens the activity it names.
        SetLocationMapActivity map = (SetLocationMapActivity) Screens.next();
        assertEquals("Finding your location...", map.locationText.getText().toString());
        // The latest dialog is the settings prompt from the map screen.
        androidx.appcompat.app.AlertDialog off = (androidx.appcompat.app.AlertDialog) Screens.dialog();
        off.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> true);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
        // Confirm with no location is refused with a toast and keeps the screen open.
        map.confirmButton.performClick();
        assertEquals("Please select your location", ShadowToast.getTextOfLatestToast());
        assertTrue(!map.isFinishing());

        // Show location shows its extras, and offers the settings the same way.
        Intent show = new Intent(RuntimeEnvironment.getApplication(), ShowLocationMapActivity.class)
                .putExtra("latitude", "23.0225").putExtra("longitude", "72.5714");
        // Opened directly with extras, without going through Register.
        ShowLocationMapActivity shown = Screens.open(ShowLocationMapActivity.class, show);
        assertEquals("Latitude: 23.0225\nLongitude: 72.5714", shown.locationText.getText().toString());
        // Even with its extras shown, disabled providers bring the same settings prompt.
        off = (androidx.appcompat.app.AlertDialog) Screens.dialog();
        assertTrue(off.isShowing());
        off.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> true);
        assertEquals(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS,
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
    }

    /** Fills a valid form: names, birth date through the picker, the lists, contact and address. */
    private void fill(String mobile, String email) {
        register.firstNameField.setText("Asha");
        register.middleNameField.setText("R");
        register.lastNameField.setText("Patel");
        // The birth-date view opens a DatePickerDialog, which is then the latest dialog.
        register.birthDateView.performClick();
        DatePickerDialog picker = (DatePickerDialog) Screens.dialog();
        // Months are zero-based in updateDate, so 4 is May and the view shows "15-5-1990".
        picker.updateDate(1990, 4, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Screens.await(() -> true);
        assertEquals("15-5-1990", register.birthDateView.getText().toString());
        // Each select waits for the listener's effect, either a code field or the next list's
        // count.
        select(register.genderSpinner, 2, () -> register.genderCode.equals("Female"));
        select(register.maritalSpinner, 1, () -> register.maritalCode.equals("Married"));
        select(register.bloodGroupSpinner, 2, () -> register.bloodGroupCode.equals("B+"));
        // Country position 1 loads four state rows with Gujarat at 1; state 1 then loads five
        // cities with Surat at 2.
        select(register.countrySpinner, 1, () -> register.stateSpinner.getCount() == 4);
        assertEquals("Gujarat", register.stateSpinner.getItemAtPosition(1));
        select(register.stateSpinner, 1, () -> register.citySpinner.getCount() == 5);
        assertEquals("Surat", register.citySpinner.getItemAtPosition(2));
        // City position 2 leaves nativeId at "2", and native position 3 leaves shakhId at "3".
        select(register.citySpinner, 2, () -> register.nativeId.equals("2"));
        select(register.nativeSpinner, 3, () -> register.shakhId.equals("3"));
        select(register.shakhSpinner, 2, () -> register.countryId.equals("2"));
        register.mobileField.setText(mobile);
        register.emailField.setText(email);
        register.addressField.setText("12 Lake Road");
        register.areaNameField.setText("Navrangpura");
        register.occupationField.setText("Teacher");
    }

    /**
     * Sets the position, then runs the looper until done holds and no request is pending, so a
     * cascade has finished before the next step.
     */
    private static void select(Spinner spinner, int position, java.util.function.BooleanSupplier done) {
        spinner.setSelection(position);
        Screens.await(done);
    }

    /**
     * Clicks Register and checks the toast, that AppUtils.progressDialog is still the same
     * instance, and that the server's outbox did not grow.
     */
    private void refused(String message) {
        Dialog before = AppUtils.progressDialog;
        int sent = Screens.server.outbox.size();
        register.registerButton.performClick();
        Screens.await(() -> true);
        assertEquals(message, ShadowToast.getTextOfLatestToast());
        // The check counts an unchanged progress dialog as no request having been sent.
        assertSame("no request", before, AppUtils.progressDialog);
        assertEquals(sent, Screens.server.outbox.size());
    }

    /**
     * Enables the GPS provider and gives it a last known fix, so the map screen has a position to
     * show.
     */
    private static void device(double latitude, double longitude) {
        LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, location);
    }

    /** Register's location control -> SetLocationMapActivity on the device's position -> confirm. */
    private void setLocation() {
        register.locationView.performClick();
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SetLocationMapActivity.class.getName(), intent.getComponent().getClassName());
        // The first visit sends an empty latitude extra, because no location has been set yet.
        assertEquals("", intent.getStringExtra("latitude"));
        SetLocationMapActivity map = Screens.open(SetLocationMapActivity.class, intent);
        // Waits until the map text switches from its searching message to the coordinates.
        Screens.await(() -> map.locationText.getText().toString().startsWith("Latitude: "));
        confirm(map);
    }

    private void confirm(SetLocationMapActivity map) {
        // Register is paused and stopped while the map screen confirms, as when that screen is on
        // top, then restarted and resumed so it shows the returned location.
        controller.pause().stop();
        map.confirmButton.performClick();
        assertTrue(map.isFinishing());
        controller.restart().resume();
    }
}
