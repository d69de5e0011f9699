/* Stand-in for the third-party weather API the home screen calls (v0.yiketianqi.com/api/worldchina; not the real service):
 * a small HTTP server built from the app's callers (MainNewFragment.getWeathData, modle/Weather*.java, DayUtils).
 * The weather is generated, not observed: a pseudo-random sequence seeded by the adcode and the
 * date, so one city gets one answer per day (per hour for the hourly list) and other cities or days get other answers.
 * For tests and local runs only. */
package stub.weather;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Answers GET /api/worldchina?appid=&appsecret=&adcode= with {day, hours[24], month[15]} (the fields the app reads), or
 * with {errcode, errmsg} when the adcode is empty or not a Chinese division code (6 or 12 digits whose first two digits
 * are a province).
 */
public class WeatherServer {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");
    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    private static final DateTimeFormatter HOUR = DateTimeFormatter.ofPattern("HH:00");
    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23", "31", "32",
            "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54", "61", "62", "63",
            "64", "65", "71", "81", "82");
    /** Phrase and icon key (the keys DayUtils.getDayWeatherIcon knows); the first six are the common ones. */
    private static final String[][] WARM = {{"晴", "qing"}, {"多云", "yun"}, {"阴", "yin"}, {"小雨", "yu"}, {"晴", "qing"},
            {"多云", "yun"}, {"中雨", "yu"}, {"雷阵雨", "lei"}, {"雾", "wu"}, {"霾", "mai"}, {"大风", "feng"}, {"冰雹", "bingbao"},
            {"沙尘", "shachen"}};
    private static final String[][] COLD = {{"晴", "qing"}, {"多云", "yun"}, {"阴", "yin"}, {"小雪", "xue"}, {"晴", "qing"},
            {"多云", "yun"}, {"中雪", "xue"}, {"雾", "wu"}, {"霾", "mai"}, {"大风", "feng"}, {"沙尘", "shachen"}};
    private static final String[] WINDS = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    private static final String[] AIR = {"优", "良", "良", "轻度污染", "中度污染"};
    private static final String[] WEEK = {"星期一", "星期二", "星期三", "星期四", "星期五", "星期六", "星期日"};

    private final HttpServer server;
    private final ExecutorService executor;
    private final AtomicInteger requests = new AtomicInteger();

    private WeatherServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        executor = Executors.newFixedThreadPool(2, r -> {
            Thread t = new Thread(r, "weather-stub");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/api/worldchina", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static WeatherServer start(int port) {
        try {
            return new WeatherServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("weather stub could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Test hook: how many weather requests have been answered so far. */
    public int requests() {
        return requests.get();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    public static void main(String[] args) {
        WeatherServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("http://127.0.0.1:" + s.port());
    }

    private void handle(HttpExchange ex) throws IOException {
        requests.incrementAndGet();
        String adcode = query(ex.getRequestURI().getRawQuery()).getOrDefault("adcode", "").trim();
        JsonObject body;
        if (!adcode.matches("\\d{6}|\\d{12}") || !PROVINCES.contains(adcode.substring(0, 2))) {
            body = new JsonObject();
            body.addProperty("errcode", 100);
            body.addProperty("errmsg", adcode.isEmpty() ? "缺少adcode参数" : "adcode不存在:" + adcode);
        } else {
            body = weather(adcode, ZonedDateTime.now(CHINA));
        }
        byte[] out = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new HashMap<>();
        if (raw == null) {
            return map;
        }
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) {
                map.put(URLDecoder.decode(pair.substring(0, i), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** One day's weather for the place: its own seeded sequence, so the same adcode and date give the same values. */
    private static JsonObject weather(String adcode, ZonedDateTime now) {
        LocalDate today = now.toLocalDate();
        int province = Integer.parseInt(adcode.substring(0, 2));
        // Daily highs on a seasonal curve peaking mid-July: the north (codes below 30) colder, the south coast (44-46)
        // warmer with milder seasons.
        boolean south = province >= 44 && province <= 46;
        double season = -(south ? 7 : 12) * Math.cos(2 * Math.PI * (today.getDayOfYear() - 15) / 365.0);
        int base = (int) Math.round(17 + season + (province < 30 ? -3 : south ? 9 : 0));

        JsonArray month = new JsonArray();
        int[] highs = new int[15];
        String[][] phrases = new String[15][];
        for (int d = 0; d < 15; d++) {
            LocalDate date = today.plusDays(d);
            Random r = new Random((adcode + date).hashCode());
            highs[d] = base + r.nextInt(7) - 3;
            phrases[d] = pick(r, highs[d]);
            JsonObject day = new JsonObject();
            day.addProperty("phrase", phrases[d][0]);
            day.addProperty("phrase_img", phrases[d][1]);
            day.addProperty("temperature", String.valueOf(highs[d]));
            JsonObject item = new JsonObject();
            item.addProperty("date", date.format(DATE));
            item.addProperty("dateOfWeek", WEEK[date.getDayOfWeek().getValue() - 1]);
            item.add("day", day);
            month.add(item);
        }

        // Hourly: the 24 hours from the current one, each from the sequence of its own day and hour.
        JsonArray hours = new JsonArray();
        ZonedDateTime hour = now.withMinute(0).withSecond(0).withNano(0);
        for (int h = 0; h < 24; h++, hour = hour.plusHours(1)) {
            int d = (int) (hour.toLocalDate().toEpochDay() - today.toEpochDay());
            Random r = new Random((adcode + hour.toLocalDate() + hour.getHour()).hashCode());
            int tem = temperature(highs[d], hour.getHour(), r);
            String[] phrase = r.nextInt(4) == 0 ? pick(r, tem) : phrases[d];
            JsonObject item = new JsonObject();
            item.addProperty("time", hour.format(HOUR));
            item.addProperty("timeUtc", hour.toEpochSecond());
            item.addProperty("wea", phrase[0]);
            item.addProperty("wea_img", phrase[1]);
            item.addProperty("tem", String.valueOf(tem));
            hours.add(item);
        }
        JsonObject first = hours.get(0).getAsJsonObject();
        int current = first.get("tem").getAsInt();
        int max = current;
        for (int h = 7; h < now.getHour(); h++) {
            max = Math.max(max, temperature(highs[0], h, new Random((adcode + today + h).hashCode())));
        }

        Random r = new Random((adcode + today).hashCode());
        JsonObject day = new JsonObject();
        day.addProperty("phrase", first.get("wea").getAsString());
        day.addProperty("phrase_img", first.get("wea_img").getAsString());
        day.addProperty("air_level", AIR[r.nextInt(AIR.length)]);
        day.addProperty("windDirCompass", WINDS[r.nextInt(WINDS.length)]);
        day.addProperty("temperature", String.valueOf(current));
        day.addProperty("temperatureMaxSince7am", String.valueOf(max));

        JsonObject body = new JsonObject();
        body.addProperty("errcode", 0);
        body.add("day", day);
        body.add("hours", hours);
        body.add("month", month);
        return body;
    }

    /** The day's high around 3 pm, eight degrees less around 3 am; the first draw of the hour's sequence. */
    private static int temperature(int high, int hour, Random r) {
        return high - 8 + (int) Math.round(4 * (1 + Math.cos(2 * Math.PI * (hour - 15) / 24.0))) - r.nextInt(2);
    }

    /** Rain and thunder above 2 ℃, snow at or below. */
    private static String[] pick(Random r, int temperature) {
        String[][] set = temperature > 2 ? WARM : COLD;
        // Two draws out of three come from the six common phrases.
        return r.nextInt(3) < 2 ? set[r.nextInt(6)] : set[r.nextInt(set.length)];
    }
}
