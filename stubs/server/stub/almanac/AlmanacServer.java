/* Stand-in for the almanac web page that CalendarFragment scrapes (wannianrili.bmcx.com/<y-m-d>__wannianrili; not the real
 * site): a small HTTP server whose page carries exactly the elements and classes the fragment's parser selects, filled from
 * the lunar-calendar package cn.6tail:lunar. For tests and local runs only. */
package stub.almanac;

import com.nlf.calendar.Lunar;
import com.nlf.calendar.Solar;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * GET /<year>-<month>-<day>__wannianrili (month and day with or without a leading zero) answers an HTML page for the
 * whole month of that date: one .wnrl_k_you block per day, in day order, holding the day's title and week day, day
 * number, lunar date, 干支, festivals, 宜 and 忌 (each item an &lt;a&gt;). Any other path or a date that does not exist
 * answers 404.
 */
public class AlmanacServer {
    private static final Pattern PATH = Pattern.compile("/(\\d{4})-(\\d{1,2})-(\\d{1,2})__wannianrili");

    private final HttpServer server;

    private AlmanacServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static AlmanacServer start(int port) {
        try {
            return new AlmanacServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("almanac stub could not start", e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) {
        AlmanacServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8092);
        System.out.println(s.baseUrl());
    }

    private void handle(HttpExchange exchange) throws IOException {
        String page = null;
        Matcher m = PATH.matcher(exchange.getRequestURI().getPath());
        if ("GET".equals(exchange.getRequestMethod()) && m.matches()) {
            try {
                page = monthPage(LocalDate.of(Integer.parseInt(m.group(1)), Integer.parseInt(m.group(2)),
                        Integer.parseInt(m.group(3))));
            } catch (RuntimeException e) {
                page = null; // no such date
            }
        }
        byte[] body = (page != null ? page : "<html><body>404</body></html>").getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        exchange.sendResponseHeaders(page != null ? 200 : 404, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static String monthPage(LocalDate date) {
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>")
                .append(date.getYear()).append("年").append(date.getMonthValue()).append("月 万年历</title></head><body>\n");
        for (int d = 1; d <= date.lengthOfMonth(); d++) {
            Solar solar = Solar.fromYmd(date.getYear(), date.getMonthValue(), d);
            Lunar lunar = solar.getLunar();
            List<String> festivals = new ArrayList<>(solar.getFestivals());
            festivals.addAll(lunar.getFestivals());
            if (!lunar.getJieQi().isEmpty()) festivals.add(lunar.getJieQi());
            String day = (d < 10 ? "0" : "") + d;
            html.append("<div class=\"wnrl_k_you\">\n")
                    .append("<div class=\"wnrl_k_you_id_biaoti\">").append(date.getYear()).append("年")
                    .append(date.getMonthValue()).append("月").append(d).append("日 星期").append(solar.getWeekInChinese()).append("</div>\n")
                    .append("<div class=\"wnrl_k_you_id_wnrl_riqi\">").append(day).append("</div>\n")
                    .append("<div class=\"wnrl_k_you_id_wnrl_nongli\">").append(lunar.getMonthInChinese()).append("月")
                    .append(lunar.getDayInChinese()).append("</div>\n")
                    .append("<div class=\"wnrl_k_you_id_wnrl_nongli_ganzhi\">").append(lunar.getYearInGanZhi()).append("年 ")
                    .append(lunar.getMonthInGanZhi()).append("月 ").append(lunar.getDayInGanZhi()).append("日 【属")
                    .append(lunar.getYearShengXiao()).append("】</div>\n")
                    .append("<div class=\"wnrl_k_you_id_wnrl_jieri_neirong\">").append(String.join(" ", festivals)).append("</div>\n")
                    .append("<div class=\"wnrl_k_you_id_wnrl_yi_neirong\">").append(links(lunar.getDayYi())).append("</div>\n")
                    .append("<div class=\"wnrl_k_you_id_wnrl_ji_neirong\">").append(links(lunar.getDayJi())).append("</div>\n")
                    .append("</div>\n");
        }
        return html.append("</body></html>\n").toString();
    }

    private static String links(List<String> items) {
        StringBuilder out = new StringBuilder();
        for (String item : items) {
            out.append("<a>").append(item).append("</a> ");
        }
        return out.toString();
    }
}
