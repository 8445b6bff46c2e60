/*
 * Part of the stand-in for the app's own REST backend (see AppServer): the report file that
 * POST /cash_register/v1/report builds from the request the app sends (business, date filter, the
 * days with their totals and, for a detailed report, each day's entries), as a one-font PDF, or CSV
 * when another file type is asked.
 */
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class ReportFile {

    private static final int[] WIDTHS = {11, 8, 11, 11, 11, 11, 12, 12};
    private static final int LINES_PER_PAGE = 64;

    final String name;
    final String contentType;
    final byte[] bytes;

    private ReportFile(String name, String contentType, byte[] bytes) {
        this.name = name;
        this.contentType = contentType;
        this.bytes = bytes;
    }

    static ReportFile build(JsonObject req, String reportType, String fileType) {
        List<String[]> rows = new ArrayList<>();
        rows.add(new String[]{"Cash book report (" + reportType + ")"});
        rows.add(new String[]{or(AppServer.text(req, "businessName"), "") + "  " + or(AppServer.text(req, "businessPhone"), "")});
        JsonObject filter = object(object(req, "reportSortFilterSearchRequest"), "filter");
        rows.add(new String[]{"Period: " + or(AppServer.text(filter, "type"), "All") + " "
                + or(AppServer.text(filter, "startDate"), "") + " - " + or(AppServer.text(filter, "endDate"), "")});
        rows.add(new String[]{"Date", "Entries", "Cash in", "Cash out", "Online in", "Online out", "Balance", "Cash in hand"});
        double[] totals = new double[4];
        for (JsonElement d : array(req, "dailyEntries")) {
            JsonObject day = d.getAsJsonObject();
            String[] names = {"totalCashIn", "totalCashOut", "totalOnlineIn", "totalOnlineOut"};
            for (int i = 0; i < 4; i++) totals[i] += number(day, names[i]);
            rows.add(new String[]{or(AppServer.text(day, "date"), ""), String.valueOf((long) number(day, "numberOfEntries")),
                    money(number(day, names[0])), money(number(day, names[1])), money(number(day, names[2])),
                    money(number(day, names[3])), money(number(day, "dailyBalance")), money(number(day, "cashInHand"))});
            for (JsonElement e : array(day, "entries")) {
                JsonObject entry = e.getAsJsonObject();
                long time = (long) (entry.has("createdAt") ? number(entry, "createdAt") : number(entry, "time"));
                JsonObject notes = object(entry, "notes");
                rows.add(new String[]{"", new SimpleDateFormat("HH:mm", Locale.ROOT).format(new Date(time)),
                        or(AppServer.text(entry, "mode"), ""), money(number(entry, "amount")),
                        or(AppServer.text(notes, "description"), "")});
            }
        }
        rows.add(new String[]{"Total", "", money(totals[0]), money(totals[1]), money(totals[2]), money(totals[3])});

        String stamp = new SimpleDateFormat("yyyy-MM-dd_HHmmss", Locale.ROOT).format(new Date());
        if ("pdf".equalsIgnoreCase(fileType)) {
            List<String> lines = new ArrayList<>();
            for (String[] row : rows) {
                StringBuilder line = new StringBuilder();
                for (int i = 0; i < row.length; i++) {
                    line.append(row.length == 1 || i == row.length - 1 ? row[i] : String.format("%-" + WIDTHS[i] + "s", row[i]));
                }
                lines.add(line.toString());
            }
            return new ReportFile("report_" + stamp + ".pdf", "application/pdf", pdf(lines));
        }
        StringBuilder csv = new StringBuilder();
        for (String[] row : rows) {
            for (int i = 0; i < row.length; i++) {
                csv.append(i > 0 ? "," : "").append('"').append(row[i] == null ? "" : row[i].replace("\"", "\"\"")).append('"');
            }
            csv.append("\r\n");
        }
        return new ReportFile("report_" + stamp + ".csv", "text/csv", csv.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** A4 pages of Courier text, LINES_PER_PAGE lines each; characters outside Latin-1 print as '?'. */
    private static byte[] pdf(List<String> lines) {
        int pages = Math.max(1, (lines.size() + LINES_PER_PAGE - 1) / LINES_PER_PAGE);
        List<String> objects = new ArrayList<>();
        StringBuilder kids = new StringBuilder();
        for (int p = 0; p < pages; p++) kids.append(4 + 2 * p).append(" 0 R ");
        objects.add("<< /Type /Catalog /Pages 2 0 R >>");
        objects.add("<< /Type /Pages /Kids [" + kids + "] /Count " + pages + " >>");
        objects.add("<< /Type /Font /Subtype /Type1 /BaseFont /Courier /Encoding /WinAnsiEncoding >>");
        for (int p = 0; p < pages; p++) {
            StringBuilder text = new StringBuilder("BT /F1 9 Tf 11 TL 36 806 Td\n");
            for (String line : lines.subList(p * LINES_PER_PAGE, Math.min(lines.size(), (p + 1) * LINES_PER_PAGE))) {
                StringBuilder escaped = new StringBuilder();
                for (char c : line.toCharArray()) {
                    if (c == '(' || c == ')' || c == '\\') escaped.append('\\');
                    escaped.append(c < 32 || c > 255 ? '?' : c);
                }
                text.append('(').append(escaped).append(") Tj T*\n");
            }
            text.append("ET");
            objects.add("<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 3 0 R >> >> /Contents "
                    + (5 + 2 * p) + " 0 R >>");
            objects.add("<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream");
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        StringBuilder xref = new StringBuilder("xref\n0 " + (objects.size() + 1) + "\n0000000000 65535 f \n");
        write(out, "%PDF-1.4\n");
        for (int i = 0; i < objects.size(); i++) {
            xref.append(String.format("%010d 00000 n \n", out.size()));
            write(out, (i + 1) + " 0 obj\n" + objects.get(i) + "\nendobj\n");
        }
        int xrefAt = out.size();
        write(out, xref + "trailer\n<< /Size " + (objects.size() + 1) + " /Root 1 0 R >>\nstartxref\n" + xrefAt + "\n%%EOF\n");
        return out.toByteArray();
    }

    private static void write(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.ISO_8859_1));
    }

    private static String money(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    private static String or(String value, String fallback) {
        return value != null ? value : fallback;
    }

    private static double number(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? 0 : e.getAsDouble();
    }

    private static JsonObject object(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    private static JsonArray array(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }
}
