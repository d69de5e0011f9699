/*
 * Robolectric tests that drive the home tab's weather display and its city picking against the
 * test weather service, which counts the requests it gets (AppTestRunner.weather.requests()). Each
 * test logs in with its own phone number through AppDriver.startLoggedIn and then polls the UI
 * with AppDriver.waitFor, because the city tables, the location fix and the weather arrive
 * asynchronously. locateAt places the phone's network fix and fills the static address list that
 * the ChineseGeocoder shadow returns to every Geocoder the app creates. assertShowsWeatherOf
 * fetches the same answer from the service by its URL and checks the home views against that
 * answer field by field.
 */
package com.fenlevia.axtq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.fenlevia.axtq.dao.CityCnDao;
import com.fenlevia.axtq.dao.DistrictDao;
import com.fenlevia.axtq.dao.SQLConnection;
import com.fenlevia.axtq.modle.CityCnModel;
import com.fenlevia.axtq.util.MyConfig;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** J10-J12, J16, J17: the home tab's weather for the saved, located or chosen city (weather from stub.weather). */
@RunWith(AppTestRunner.class)
@Config(shadows = WeatherHomeTest.ChineseGeocoder.class)
public class WeatherHomeTest {

    /**
     * With no saved city the home tab opens on Beijing (code 110100000000), and one tap on refresh
     * must cause exactly one more service request.
     */
    @Test
    public void homeShowsTheDefaultCitysWeatherAndRefreshFetchesAgain() {
        Activity main = AppDriver.startLoggedIn("13940000001");
        assertEquals("北京市", text(main, R.id.tv_city));
        assertShowsWeatherOf(main, "110100000000");

        // The count is read before the click so the wait checks for exactly one new request; the
        // settle then lets the status return to 天气预报 after the reply.
        int before = AppTestRunner.weather.requests();
        AppDriver.click(main.getWindow().getDecorView(), R.id.imgRefresh);
        assertTrue(AppDriver.waitFor(() -> AppTestRunner.weather.requests() == before + 1));
        AppDriver.settle(200);
        assertEquals("天气预报", text(main, R.id.tvStatus));
    }

    @Test
    public void anErrorReplyIsShownAndATapRetries() {
        // A city saved by an earlier run whose code the weather service does not know.
        MyConfig.getInstance().setString("location_model", "{\"code\":\"999999\",\"isSel\":true,\"locality\":\"某市\"}");
        Activity main = AppDriver.startLoggedIn("13940000002");
        assertTrue(AppDriver.waitFor(() -> text(main, R.id.tvStatus).startsWith("天气加载失败")));
        // The expected text is the fixed failure prefix, a newline, then the service's error reply
        // for the unknown code 999999.
        assertEquals("天气加载失败,点击重试！\nadcode不存在:999999;999999,--", text(main, R.id.tvStatus));

        int before = AppTestRunner.weather.requests();
        AppDriver.click(main.getWindow().getDecorView(), R.id.tvStatus);
        assertTrue(AppDriver.waitFor(() -> AppTestRunner.weather.requests() == before + 1));
    }

    @Test
    public void firstStartLoadsTheCitiesLocatesThePhoneAndSwitchesOnRequest() {
        // The fix and the geocoder answer are set before the app starts, so the first location
        // lookup after login already finds 南山区.
        locateAt("广东省", "深圳市", "南山区");
        Activity main = AppDriver.startLoggedIn("13940000003");
        assertTrue(AppDriver.waitFor(() -> switchOffer() != null));
        assertTrue(new DistrictDao(main).queryCount() > 0);
        CityCnModel beijing = new CityCnDao(main).getAll().get(0); // city_cn.sql's first row, every field in its column
        assertEquals("1", beijing.getId());
        assertEquals("'北京'", beijing.getCityZh());
        assertEquals("116.40", beijing.getLon());
        View dialog = switchOffer();
        assertEquals("是否切换当前定位城市:广东省深圳市南山区", text(dialog, R.id.tv_dialog_content));

        AppDriver.click(dialog, R.id.send_news_yes_three);
        // Accepting the offer rewrites the saved location_model with the district's code,
        // 440305000000. The city line then shows province and city joined by two spaces.
        assertTrue(AppDriver.waitFor(() -> MyConfig.getInstance().getString("location_model", "").contains("440305000000")));
        assertEquals("广东省  深圳市", text(main, R.id.tv_city));
        assertShowsWeatherOf(main, "440305000000");
    }

    @Test
    public void aLocatedPlaceMissingFromTheTablesAsksNoWeatherAndIsNoPick() {
        // An empty district plus a city that the tables lack gives a place with no code, so
        // accepting the offer must send no request; the 500 ms settle gives a request the time to
        // happen.
        locateAt("广东省", "东莞市", "");
        Activity main = AppDriver.startLoggedIn("13940000004");
        assertTrue(AppDriver.waitFor(() -> switchOffer() != null));
        int before = AppTestRunner.weather.requests();
        AppDriver.click(switchOffer(), R.id.send_news_yes_three);
        AppDriver.settle(500);
        assertEquals(before, AppTestRunner.weather.requests());
        assertEquals("天气预报", text(main, R.id.tvStatus));

        // The located city is now a recent one; picking it finds nothing and leaves the picker open.
        main.findViewById(R.id.llAddr).performClick();
        Activity picker = AppDriver.follow(main);
        RecyclerView recent = picker.findViewById(R.id.rcv1);
        AppDriver.settle(200);
        assertEquals("东莞市", text(recent.getChildAt(0), R.id.tvCity));
        recent.getChildAt(0).performClick();
        AppDriver.settle(200);
        // The picker stays open because no table row matched the recent entry, so no result was
        // returned.
        assertTrue(!picker.isFinishing());
    }

    @Test
    public void pickingTheLocatedCityShowsItsWeather() {
        locateAt("广东省", "深圳市", "南山区");
        Activity main = AppDriver.startLoggedIn("13940000005");
        assertTrue(AppDriver.waitFor(() -> switchOffer() != null));
        AppDriver.click(switchOffer(), R.id.send_news_no_three);

        main.findViewById(R.id.llAddr).performClick();
        Activity picker = AppDriver.follow(main);
        // Declining the offer still leaves the located city in the picker's location row, which
        // fills once the lookup finishes.
        assertTrue(AppDriver.waitFor(() -> text(picker, R.id.tvLocation).equals("深圳市")));
        List<String> texts = AppDriver.texts(picker.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.containsAll(List.of("热门城市", "上海", "杭州", "省份", "江苏")));
        assertEquals(18, ((RecyclerView) picker.findViewById(R.id.rcv3)).getAdapter().getItemCount());

        AppDriver.click(picker.getWindow().getDecorView(), R.id.tvLocation);
        assertTrue(picker.isFinishing());
        // Robolectric does not deliver activity results on its own, so the picker's result code
        // and intent are handed to the home activity together with the intent it started for a
        // result.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent,
                shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("深圳市", text(main, R.id.tv_city));
        // Picking the city from the picker uses the city-level code 440300000000, while accepting
        // the switch offer used the district code 440305000000.
        assertShowsWeatherOf(main, "440300000000");
    }

    @Test
    public void searchingACityByNameListsMatchesAndPicksOne() {
        Activity main = AppDriver.startLoggedIn("13940000006");
        // The search needs the city tables, so the test waits for both the database flag and at
        // least one district row.
        assertTrue(AppDriver.waitFor(() -> Application.hasDb && new DistrictDao(main).queryCount() > 0));
        main.findViewById(R.id.llAddr).performClick();
        Activity picker = AppDriver.follow(main);
        AppDriver.click(picker.getWindow().getDecorView(), R.id.llSearch);
        Activity search = AppDriver.follow(picker);

        RecyclerView list = search.findViewById(R.id.rcv);
        searchFor(search, "州");
        // "州" matches by substring, and the assertion also pins the order in which the app lists
        // the matches.
        assertEquals(List.of("广州市", "杭州市", "郑州市", "福州市"), AppDriver.texts(list));
        searchFor(search, "不存在的城市");
        assertEquals(List.of(), AppDriver.texts(list));
        searchFor(search, "杭州");
        list.getChildAt(0).performClick();
        AppDriver.settle(100);
        // A single pick closes both the search screen and the picker and sets the home city
        // without a separate result step.
        assertTrue(search.isFinishing() && picker.isFinishing());
        assertEquals("杭州市", text(main, R.id.tv_city));
        assertShowsWeatherOf(main, "330100000000");
    }

    /** A later version (a raised DATABASE_VERSION) meets both filled city tables: they are made anew, empty, for MainActivity to reload. */
    @Test
    public void upgradingTheDatabaseRemakesBothCityTables() {
        Activity main = AppDriver.startLoggedIn("13940000007");
        assertTrue(AppDriver.waitFor(() -> Application.hasDb && new DistrictDao(main).queryCount() > 0));
        SQLConnection connection = new SQLConnection(main);
        // onUpgrade is called directly with the next version number on the open database, so no
        // reopen is needed. The counts right after it show both tables empty.
        connection.onUpgrade(connection.getWritableDatabase(), SQLConnection.DATABASE_VERSION, SQLConnection.DATABASE_VERSION + 1);
        assertEquals(0, (int) new CityCnDao(main).queryCount());
        assertEquals(0, (int) new DistrictDao(main).queryCount());
    }

    /**
     * After the text is typed and search is tapped, a 100 ms settle lets the list refresh before
     * the caller reads it.
     */
    private static void searchFor(Activity search, String name) {
        AppDriver.type(search.getWindow().getDecorView(), R.id.editSearch, name);
        AppDriver.click(search.getWindow().getDecorView(), R.id.tvSearch);
        AppDriver.settle(100);
    }

    /** The home tab shows what the weather service answers for the code: today's line, 24 hours, 15 days, their icons. */
    private static void assertShowsWeatherOf(Activity main, String code) {
        // The same code is fetched a second time, so the check relies on the service giving the
        // same answer for a code on every request.
        JsonObject answer = weatherFor(code);
        JsonObject day = answer.getAsJsonObject("day");
        JsonObject hour = answer.getAsJsonArray("hours").get(0).getAsJsonObject();
        // All the checks sit in one polled condition because the views fill asynchronously.
        // tv_weather must be the phrase, a space, then the text tvTemperature currently shows; for
        // example, phrase 晴 with tvTemperature "25℃" gives "晴 25℃".
        assertTrue(AppDriver.waitFor(() -> text(main, R.id.tvStatus).equals("天气预报")
                && text(main, R.id.tvWindDirCompass).equals(day.get("windDirCompass").getAsString())
                && text(main, R.id.tvAir).equals(day.get("air_level").getAsString())
                && text(main, R.id.tvTemperature).startsWith(day.get("temperature").getAsString() + "℃")
                && text(main, R.id.tv_weather).equals(day.get("phrase").getAsString() + " " + text(main, R.id.tvTemperature))));
        // Icons are compared by resource id: the service's icon name is looked up as a drawable
        // name and matched with the resource the ImageView's drawable was created from.
        assertEquals(icon(main, hour.get("wea_img").getAsString()), iconOf(main.findViewById(R.id.imgWeather)));

        RecyclerView hours = main.findViewById(R.id.rv1);
        RecyclerView days = main.findViewById(R.id.rv2);
        assertEquals(24, hours.getAdapter().getItemCount());
        assertEquals(15, days.getAdapter().getItemCount());
        // The settle lets the RecyclerViews lay out their rows, so getChildAt(0) returns a row and
        // not null.
        AppDriver.settle(100);
        assertEquals(hour.get("tem").getAsString() + "℃", text(hours.getChildAt(0), R.id.tvTemp));
        assertEquals(icon(main, hour.get("wea_img").getAsString()), iconOf(hours.getChildAt(0).findViewById(R.id.img)));
        // Today's forecast is the "day" object of the first entry in "month", and the first daily
        // row must be labelled 今天.
        JsonObject today = answer.getAsJsonArray("month").get(0).getAsJsonObject().getAsJsonObject("day");
        assertEquals("今天", text(days.getChildAt(0), R.id.tvTime));
        assertEquals(today.get("phrase").getAsString(), text(days.getChildAt(0), R.id.tvMsg));
        assertEquals(icon(main, today.get("phrase_img").getAsString()), iconOf(days.getChildAt(0).findViewById(R.id.img)));
    }

    private static JsonObject weatherFor(String code) {
        // The service's base URL comes from the system property axtq.weather. Any I/O or parse
        // failure is rethrown as an AssertionError, so the test fails and callers need no throws
        // clause.
        try (InputStream in = new URL(System.getProperty("axtq.weather") + "/api/worldchina?adcode=" + code).openStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static int icon(Activity activity, String key) {
        // getIdentifier returns 0 when the package has no drawable of that name.
        return activity.getResources().getIdentifier(key, "drawable", activity.getPackageName());
    }

    private static int iconOf(ImageView view) {
        // Robolectric's drawable shadow records the resource id that the drawable was loaded from.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return text(activity.getWindow().getDecorView(), id);
    }

    private static String text(View root, int id) {
        // The id must name a TextView under the root; otherwise the cast or the getText call
        // throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The shown "switch to the located city?" dialog, or null. */
    private static View switchOffer() {
        Dialog dialog = AppDriver.dialog();
        // No dialog, or a hidden one, counts as no offer, so waitFor keeps polling.
        if (dialog == null || !dialog.isShowing()) return null;
        View root = dialog.getWindow().getDecorView();
        TextView content = root.findViewById(R.id.tv_dialog_content);
        // The dialog is recognised by the start of its content text, so other dialogs that use the
        // same layout id are not taken for the offer.
        return content != null && content.getText().toString().startsWith("是否切换当前定位城市") ? root : null;
    }

    /** The phone's network fix is in the given place, and the geocoder names it in Chinese. */
    private static void locateAt(String province, String city, String district) {
        // The coordinates are fixed for every place. Only the address list below decides what the
        // app shows, because the geocoder shadow ignores the coordinates.
        Location location = new Location(LocationManager.NETWORK_PROVIDER);
        location.setLatitude(22.53);
        location.setLongitude(113.93);
        location.setTime(System.currentTimeMillis());
        ShadowLocationManager locationManager = shadowOf(ApplicationProvider.getApplicationContext().getSystemService(LocationManager.class));
        // The network provider is enabled before the fix is simulated, so the app's listeners on
        // that provider receive it.
        locationManager.setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        locationManager.simulateLocation(location);
        Address address = new Address(Locale.CHINA);
        address.setAdminArea(province);
        address.setLocality(city);
        address.setSubAdminArea(district);
        address.setFeatureName("科技园");
        // The address line joins the names directly; an empty district gives, for example,
        // "广东省东莞市科技园".
        address.setAddressLine(0, province + city + district + "科技园");
        // The static list is replaced, not appended to, and every Geocoder instance returns it
        // from then on.
        ChineseGeocoder.addresses = List.of(address);
    }

    /**
     * The app makes its own Geocoder on a worker thread, out of the test's reach, so Robolectric's
     * per-instance ShadowGeocoder cannot be given the answer: this shadow answers every instance.
     */
    @Implements(Geocoder.class)
    public static class ChineseGeocoder {
        static List<Address> addresses = new ArrayList<>();

        @Implementation
        protected static boolean isPresent() {
            // Reporting a geocoder as present lets the app go on to the address lookup.
            return true;
        }

        @Implementation
        protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
            // The coordinates and maxResults are ignored; every call returns the list that
            // locateAt last set.
            return addresses;
        }
    }
}
