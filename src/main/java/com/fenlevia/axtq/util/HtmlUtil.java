package com.fenlevia.axtq.util;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class HtmlUtil {

    private static final Pattern SCRIPT = Pattern.compile("<script[^>]*?>[\\s\\S]*?</script>", Pattern.CASE_INSENSITIVE);
    private static final Pattern STYLE = Pattern.compile("<style[^>]*?>[\\s\\S]*?</style>", Pattern.CASE_INSENSITIVE);
    private static final Pattern BREAK = Pattern.compile("<br\\s*/?>|</p>|</div>|</li>", Pattern.CASE_INSENSITIVE);
    private static final Pattern TAG = Pattern.compile("<[^>]+>");

    /**
     * Removes script and style blocks and all tags, and decodes the common entities. Line-ending
     * tags (br, /p, /div, /li) become newlines; with trimAll every whitespace run becomes one
     * space instead and the result is on a single line.
     */
    public static String delHTMLTag(String html, boolean trimAll) {
        if (TextUtils.isEmpty(html)) {
            return "";
        }
        String str = SCRIPT.matcher(html).replaceAll("");
        str = STYLE.matcher(str).replaceAll("");
        str = BREAK.matcher(str).replaceAll("\n");
        str = TAG.matcher(str).replaceAll("");
        str = str.replace("&nbsp;", " ")
                .replace("&lt;", "<")
                .replace("&gt;", ">")
                .replace("&quot;", "\"")
                .replace("&#39;", "'")
                .replace("&amp;", "&");
        if (trimAll) {
            str = str.replaceAll("\\s+", " ");
        } else {
            str = str.replaceAll("[ \\t\\x0B\\f\\r]*\\n[\\s]*", "\n");
        }
        return str.trim();
    }
}
