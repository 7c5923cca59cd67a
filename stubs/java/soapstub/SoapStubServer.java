/*
 * Stand-in for the app's SOAP web service (db/WebServiceHelper.SERVICEURL), written for tests and
 * local runs. It is not the real service: it answers the methods WebServiceHelper calls from the
 * rows of one data file (stubs/data/soapstub-data.txt) and keeps what the app uploads in memory.
 *
 * Run:   java -cp <classes> soapstub.SoapStubServer PORT [DATAFILE]
 * Tests: SoapStubServer s = SoapStubServer.start(0); ... s.port() ... s.records(method) ... s.stop();
 *
 * It listens on 127.0.0.1 only. SOAP 1.1: any POST path; the method is the first element in the
 * Body. GET /agreeenterprenure/rptmobilehome.aspx?q=USERID is the user's report page.
 */
package soapstub;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.xml.parsers.DocumentBuilderFactory;

public class SoapStubServer {

    /** WebServiceHelper.SERVICENAMESPACE. */
    static final String NAMESPACE = "http://soapservice.example/";
    /** Path of the page UserHomeActivity.onClick_ShowReport opens, relative to the server root. */
    static final String REPORT_PATH = "/agreeenterprenure/rptmobilehome.aspx";
    static final String DEFAULT_DATA_FILE = "stubs/data/soapstub-data.txt";
    static final String DATA_RESOURCE = "/soapstub-data.txt";

    static final String SAVED = "Record saved successfully";
    static final String DUPLICATE = "Duplicate";

    /** The upload methods WebServiceHelper calls; each stores the record it receives. */
    static final Set<String> INSERT_METHODS = new HashSet<String>(Arrays.asList(
            "INSERT_DATA_IN_PROFILE_ENTRY", "INSERT_DATA_IN_INPUTE_SALE_SEED",
            "INSERT_DATA_IN_FARMER_TRANSACTION", "INSERT_DATA_IN_INPUTE_SALE_FERTILIZER",
            "INSERT_DATA_IN_AE_APPLICATION", "INSERT_DATA_IN_FARMER_ECONOMIC_BACKGROUND",
            "INSERT_DATA_IN_SEED_DEMAND", "INSERT_DATA_IN_DEMAND", "INSERT_DATA_IN_FARMER_PROFILE",
            "INSERT_DATA_IN_AE_FUNDING_STATUS", "INSERT_DATA_IN_AE_SHOP_DETAILS",
            "INSERT_DATA_IN_DIGITAL_BANKING", "INSERT_DATA_IN_NURSERY", "INSERT_DATA_IN_NURSERY_SEC_TWO",
            "INSERT_DATA_IN_MARKETING", "INSERT_DATA_IN_GOODS_COST_N_INCOME"));

    /**
     * List methods answered by filtering one section: method, section (= row element name),
     * then pairs of request parameter and the column it must equal. A parameter the request does
     * not carry does not filter.
     */
    static final String[][] LISTS = {
            {"getTRAINING_SUBJECT", "TRAINING_SUBJECT"},
            {"getCOURSE_TYPE", "COURSE_TYPE"},
            {"getBANKBRANCHListForDistrict", "BANK_BRANCH", "BANK_ID", "BANKId", "DISTRICT_ID", "DISTRICT_ID"},
            {"getGramPanchayatList", "GRAMPANCHAYAT", "BLOCKID", "BLOCK_ID"},
            {"getVillageList", "VILLAGE", "GPID", "PanchayatCode"},
            {"getPGListForBlock", "PG", "BLOCK_ID", "BLOCK_ID"},
            {"getCLFList", "CLF", "BLOCK_ID", "BLOCK_ID"},
            {"getVOListForBlock", "VO", "BLOCK_ID", "BLOCK_ID"},
            {"getVOList", "VO", "CLF_ID", "CLF_ID"},
            {"getSHGListForVOID", "SHG", "VO_ID", "VO_ID"},
            {"getSHGListForUSER_ID", "SHG", "USER_ID", "USER_ID"},
            {"getSHGMembersListForSHGID", "SHG_MEMBERS", "SHG_ID", "SHG_ID"},
            {"getNON_SHG_FARMER", "NON_SHG_FARMER", "AE_USER_ID", "AE_USER_ID"},
            {"getTECHNOLOGY", "TECHNOLOGY_USED"},
            {"getCROP_VERIETY", "CROP_VARIETY"},
            {"getSEASON", "SEASON"},
            {"getSEED_TYPE", "SEED_TYPE"},
            {"getPLANT", "PLANT", "PLANT_TYPE_ID", "PLANT_TYPE_ID"},
            {"getBRAND", "BRAND"},
            {"getCOMPANY", "COMPANY"},
            {"getSTAPLES", "STAPLES"},
            {"getFRUITS_N_VEGETABLES", "FRUITS_N_VEGETABLES"},
    };

    private final Map<String, List<Map<String, String>>> data;
    /** What the app sent, per method, in arrival order. */
    private final Map<String, List<Map<String, String>>> received = new LinkedHashMap<String, List<Map<String, String>>>();
    private final HttpServer server;

    private SoapStubServer(Map<String, List<Map<String, String>>> data, int port) throws IOException {
        this.data = data;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.createContext("/", this::handle);
    }

    public static void main(String[] args) throws IOException {
        if (args.length < 1) {
            System.err.println("usage: java soapstub.SoapStubServer PORT [DATAFILE]");
            System.exit(2);
        }
        SoapStubServer s = start(Integer.parseInt(args[0]), args.length > 1 ? args[1] : null);
        System.out.println("SOAP stand-in listening on http://127.0.0.1:" + s.port() + "/");
    }

    /** Starts on the port (0 = any free port) with the default data file. */
    public static SoapStubServer start(int port) throws IOException {
        return start(port, null);
    }

    /**
     * Starts on the port (0 = any free port). dataFile null: stubs/data/soapstub-data.txt under
     * the working directory if present, else the class-path resource /soapstub-data.txt.
     */
    public static SoapStubServer start(int port, String dataFile) throws IOException {
        SoapStubServer s = new SoapStubServer(readData(dataFile), port);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Copies of the records this server holds for the method (INSERT_DATA_IN_…, UpdateSessionID). */
    public synchronized List<Map<String, String>> records(String method) {
        List<Map<String, String>> copy = new ArrayList<Map<String, String>>();
        List<Map<String, String>> list = received.get(method);
        if (list != null) {
            for (Map<String, String> r : list) {
                copy.add(new LinkedHashMap<String, String>(r));
            }
        }
        return copy;
    }

    // ---- data file ----

    static Map<String, List<Map<String, String>>> readData(String dataFile) throws IOException {
        InputStream in;
        String source;
        if (dataFile != null) {
            source = dataFile;
            in = Files.newInputStream(Paths.get(dataFile));
        } else if (Files.exists(Paths.get(DEFAULT_DATA_FILE))) {
            source = DEFAULT_DATA_FILE;
            in = Files.newInputStream(Paths.get(DEFAULT_DATA_FILE));
        } else {
            source = "class path " + DATA_RESOURCE;
            in = SoapStubServer.class.getResourceAsStream(DATA_RESOURCE);
            if (in == null) {
                throw new IOException("data file not found: " + Paths.get(DEFAULT_DATA_FILE).toAbsolutePath()
                        + " nor class-path resource " + DATA_RESOURCE);
            }
        }
        String text;
        try {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
        Map<String, List<Map<String, String>>> sections = new LinkedHashMap<String, List<Map<String, String>>>();
        List<Map<String, String>> rows = null;
        String[] header = null;
        String[] lines = text.split("\r?\n");
        for (int i = 0; i < lines.length; i++) {
            String line = lines[i].trim();
            if (line.isEmpty() || line.startsWith("#")) {
                continue;
            }
            if (line.startsWith("[") && line.endsWith("]")) {
                rows = new ArrayList<Map<String, String>>();
                sections.put(line.substring(1, line.length() - 1).trim(), rows);
                header = null;
                continue;
            }
            if (rows == null) {
                throw new IOException(source + " line " + (i + 1) + ": row outside a [SECTION]");
            }
            String[] cells = line.split("\\|", -1);
            for (int c = 0; c < cells.length; c++) {
                cells[c] = cells[c].trim();
            }
            if (header == null) {
                header = cells;
                continue;
            }
            if (cells.length > header.length) {
                throw new IOException(source + " line " + (i + 1) + ": more cells than header columns");
            }
            Map<String, String> row = new LinkedHashMap<String, String>();
            for (int c = 0; c < header.length; c++) {
                row.put(header[c], c < cells.length ? cells[c] : "");
            }
            rows.add(row);
        }
        return sections;
    }

    private List<Map<String, String>> section(String name) {
        List<Map<String, String>> rows = data.get(name);
        return rows != null ? rows : new ArrayList<Map<String, String>>();
    }

    /** The value of column in the first row of section whose keyColumn equals key, else "". */
    private String lookup(String section, String keyColumn, String key, String column) {
        for (Map<String, String> row : section(section)) {
            if (key != null && key.equals(row.get(keyColumn))) {
                return value(row, column);
            }
        }
        return "";
    }

    private static String value(Map<String, String> row, String column) {
        String v = row.get(column);
        return v != null ? v : "";
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && REPORT_PATH.equals(path)) {
                send(ex, 200, "text/html; charset=utf-8", report(query(ex, "q")));
            } else if ("POST".equals(ex.getRequestMethod())) {
                soap(ex);
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "Not found: " + path);
            }
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream out = ex.getResponseBody();
        out.write(bytes);
        out.close();
    }

    private static String query(HttpExchange ex, String name) {
        String q = ex.getRequestURI().getRawQuery();
        if (q != null) {
            for (String pair : q.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                if (name.equals(URLDecoder.decode(key, StandardCharsets.UTF_8))) {
                    return eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "";
    }

    private void soap(HttpExchange ex) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        String method;
        String result;
        try {
            Element call = call(body);
            method = call.getLocalName();
            Map<String, String> params = new LinkedHashMap<String, String>();
            for (Node n = call.getFirstChild(); n != null; n = n.getNextSibling()) {
                if (n instanceof Element) {
                    params.put(n.getLocalName(), n.getTextContent());
                }
            }
            result = answer(method, params, ex.getRequestHeaders().getFirst("Host"));
        } catch (Exception e) {
            String msg = e.getMessage() != null ? e.getMessage() : e.toString();
            send(ex, 500, "text/xml; charset=utf-8", envelope("<soap:Fault><faultcode>soap:Server</faultcode><faultstring>"
                    + esc(msg) + "</faultstring></soap:Fault>"));
            return;
        }
        send(ex, 200, "text/xml; charset=utf-8", envelope("<" + method + "Response xmlns=\"" + NAMESPACE + "\"><"
                + method + "Result>" + result + "</" + method + "Result></" + method + "Response>"));
    }

    /** The first element inside the envelope's Body. */
    private static Element call(byte[] body) throws Exception {
        DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
        f.setNamespaceAware(true);
        Document doc;
        try {
            doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
        } catch (Exception e) {
            throw new IllegalArgumentException("Bad request: not a SOAP envelope (" + e.getMessage() + ")");
        }
        for (Node n = doc.getDocumentElement().getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && "Body".equals(n.getLocalName())) {
                for (Node c = n.getFirstChild(); c != null; c = c.getNextSibling()) {
                    if (c instanceof Element) {
                        return (Element) c;
                    }
                }
            }
        }
        throw new IllegalArgumentException("Bad request: no method element in soap:Body");
    }

    private static String envelope(String body) {
        return "<?xml version=\"1.0\" encoding=\"utf-8\"?><soap:Envelope xmlns:soap=\"http://schemas.xmlsoap.org/soap/envelope/\""
                + " xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" xmlns:xsd=\"http://www.w3.org/2001/XMLSchema\">"
                + "<soap:Body>" + body + "</soap:Body></soap:Envelope>";
    }

    static String esc(String s) {
        StringBuilder b = new StringBuilder(s.length());
        for (char c : s.toCharArray()) {
            switch (c) {
                case '&': b.append("&amp;"); break;
                case '<': b.append("&lt;"); break;
                case '>': b.append("&gt;"); break;
                case '"': b.append("&quot;"); break;
                case '\'': b.append("&#39;"); break;
                default: b.append(c);
            }
        }
        return b.toString();
    }

    /** An element named name holding one child element per column. */
    private static String object(String name, Map<String, String> fields) {
        return "<" + name + ">" + fields(fields) + "</" + name + ">";
    }

    /** One child element per column. */
    private static String fields(Map<String, String> fields) {
        StringBuilder b = new StringBuilder();
        for (Map.Entry<String, String> e : fields.entrySet()) {
            b.append('<').append(e.getKey()).append('>').append(esc(e.getValue() == null ? "" : e.getValue()))
                    .append("</").append(e.getKey()).append('>');
        }
        return b.toString();
    }

    // ---- methods ----

    /** The inside of METHODResult for the call. */
    private synchronized String answer(String method, Map<String, String> p, String host) {
        if (INSERT_METHODS.contains(method)) {
            List<Map<String, String>> list = received.computeIfAbsent(method, k -> new ArrayList<Map<String, String>>());
            if (list.contains(p)) {
                return DUPLICATE;
            }
            list.add(p);
            return SAVED;
        }
        for (String[] l : LISTS) {
            if (l[0].equals(method)) {
                return rows(l[1], filter(section(l[1]), p, Arrays.copyOfRange(l, 2, l.length)));
            }
        }
        switch (method) {
            case "Authenticate":
                return login(p, p.containsKey("UserType") ? p.get("UserType") : null);
            case "AuthenticateOthers":
                return login(p, "OTHER_STAFF");
            case "UpdateSessionID":
                return updateSession(p);
            case "ForgotPassword":
                return forgotPassword(p, "MOB_USER");
            case "ForgotPasswordOtherStaff":
                return forgotPassword(p, "OTHER_STAFF");
            case "ReSendOTP":
                return reSendOtp(p);
            case "getAppLatest":
                return appLatest(host);
            case "getBANKList":
                return banksInBlock(p);
            case "getBANK_COMMISSIONList":
                return rows("BANK_COMMISSION", join(section("BANK_COMMISSION"), "BANKId", "BANK", "BANKName"));
            case "getCROP_SEASON":
                return rows("CROP", join(section("CROP"), "SEASON_ID", "SEASON", "SEASON_NAME"));
            case "getSEED_VARIETY":
                return rows("SEED_VARITY", join(section("SEED_VARITY"), "CROP_ID", "CROP", "CROP_NAME"));
            case "getFERTLIZERS": {
                // Home's sync sends an empty FERTILIZER_TYPE_ID; absent or empty answers every type.
                String type = p.get("FERTILIZER_TYPE_ID");
                if (type == null || type.trim().isEmpty()) {
                    return rows("NAME", section("NAME"));
                }
                return rows("NAME", filter(section("NAME"), p, "FERTILIZER_TYPE_ID", "FERTILIZER_TYPE_ID"));
            }
            case "getSHGMembersListFromFarmer_T":
                return membersInFarmerTable(p);
            default:
                throw new IllegalArgumentException("Unknown method: " + method);
        }
    }

    private static List<Map<String, String>> filter(List<Map<String, String>> rows, Map<String, String> p, String... pairs) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : rows) {
            boolean ok = true;
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                String want = p.get(pairs[i]);
                if (want != null && !want.trim().equals(value(row, pairs[i + 1]))) {
                    ok = false;
                }
            }
            if (ok) {
                out.add(row);
            }
        }
        return out;
    }

    /** Copies of rows with column nameColumn added from section other, matched on keyColumn. */
    private List<Map<String, String>> join(List<Map<String, String>> rows, String keyColumn, String other, String nameColumn) {
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> row : rows) {
            Map<String, String> r = new LinkedHashMap<String, String>(row);
            r.put(nameColumn, lookup(other, keyColumn, row.get(keyColumn), nameColumn));
            out.add(r);
        }
        return out;
    }

    private static String rows(String element, List<Map<String, String>> rows) {
        StringBuilder b = new StringBuilder();
        for (Map<String, String> row : rows) {
            b.append(object(element, row));
        }
        return b.toString();
    }

    private Map<String, String> user(String userId) {
        for (Map<String, String> u : section("USERS")) {
            if (value(u, "UserID").equals(userId)) {
                return u;
            }
        }
        return null;
    }

    /** The fields entity/UserInfo reads; isAuthenticated false for an unknown user or a wrong password. */
    private String login(Map<String, String> p, String userType) {
        String id = p.containsKey("UserID") ? p.get("UserID").trim() : "";
        Map<String, String> u = user(id);
        boolean ok = u != null && value(u, "Password").equals(p.get("PWD"))
                && (userType == null || userType.equals(value(u, "UserType")));
        Map<String, String> f = new LinkedHashMap<String, String>();
        f.put("isAuthenticated", ok ? "true" : "false");
        f.put("UserID", id);
        f.put("UserName", ok ? value(u, "UserName") : "");
        f.put("DistrictCode", ok ? value(u, "DistrictCode") : "");
        f.put("DistrictName", ok ? lookup("DISTRICT", "DISTRICT_ID", value(u, "DistrictCode"), "DISTRICT_NAME") : "");
        f.put("BlockCode", ok ? value(u, "BlockCode") : "");
        f.put("BlockName", ok ? lookup("BLOCK", "BLOCK_ID", value(u, "BlockCode"), "BLOCK_NAME") : "");
        // SQLiteHelper.insertUserDetails keeps OTP as the password for the next (offline) sign-in,
        // so OTP carries the user's password.
        f.put("OTP", ok ? value(u, "Password") : "");
        f.put("Role", ok ? value(u, "Role") : "");
        f.put("VillageID", ok ? value(u, "VillageID") : "");
        return fields(f);
    }

    /**
     * UserHomeActivity reads a number: above 0 is done. It answers the count of stored session ids.
     * The QR scan of a signed-in user sends an empty password; a wrong one is refused.
     */
    private String updateSession(Map<String, String> p) {
        String id = p.containsKey("UserID") ? p.get("UserID").trim() : "";
        Map<String, String> u = user(id);
        String password = p.containsKey("Password") ? p.get("Password") : "";
        if (u == null || !(password.isEmpty() || value(u, "Password").equals(password))) {
            return "0";
        }
        Map<String, String> r = new LinkedHashMap<String, String>();
        r.put("UserID", id);
        r.put("SessionID", p.containsKey("SessionID") ? p.get("SessionID") : "");
        List<Map<String, String>> list = received.computeIfAbsent("UpdateSessionID", k -> new ArrayList<Map<String, String>>());
        list.add(r);
        return String.valueOf(list.size());
    }

    private String forgotPassword(Map<String, String> p, String userType) {
        String mobile = p.containsKey("mobnum") ? p.get("mobnum").trim() : "";
        String aadhaar = p.containsKey("aadhaarno") ? p.get("aadhaarno").trim() : "";
        for (Map<String, String> u : section("USERS")) {
            if (value(u, "Mobile").equals(mobile) && value(u, "Aadhaar").equals(aadhaar)
                    && value(u, "UserType").equals(userType)) {
                return esc("User ID: " + value(u, "UserID") + ", Password: " + value(u, "Password"));
            }
        }
        return esc("No user found with this mobile number and Aadhaar number.");
    }

    private String reSendOtp(Map<String, String> p) {
        String mobile = p.containsKey("mobnumforotp") ? p.get("mobnumforotp").trim() : "";
        for (Map<String, String> u : section("USERS")) {
            if (!mobile.isEmpty() && value(u, "Mobile").equals(mobile)) {
                return esc("OTP sent to registered mobile number XXXXXX" + mobile.substring(Math.max(0, mobile.length() - 4)));
            }
        }
        return esc("Mobile number not registered.");
    }

    /** One Versioninfo element; an AppUrl path is made absolute with the request's Host. */
    private String appLatest(String host) {
        List<Map<String, String>> rows = section("Versioninfo");
        if (rows.isEmpty()) {
            throw new IllegalArgumentException("No [Versioninfo] row in the data file");
        }
        Map<String, String> v = new LinkedHashMap<String, String>(rows.get(0));
        String url = value(v, "AppUrl");
        if (url.startsWith("/")) {
            v.put("AppUrl", "http://" + (host != null ? host : "127.0.0.1:" + port()) + url);
        }
        return object("Versioninfo", v);
    }

    /** The banks that have a branch in the block. */
    private String banksInBlock(Map<String, String> p) {
        Set<String> ids = new LinkedHashSet<String>();
        for (Map<String, String> b : filter(section("BANK_BRANCH"), p, "BLOCK_ID", "BLOCK_ID")) {
            ids.add(value(b, "BANKId"));
        }
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> bank : section("BANK")) {
            if (ids.contains(value(bank, "BANKId"))) {
                out.add(bank);
            }
        }
        return rows("BANK", out);
    }

    /**
     * Members of the SHG in the farmer table: marked IN_FARMER_T = Y in the data, or sent as an
     * SHG member's farmer profile (INSERT_DATA_IN_FARMER_PROFILE with SHG_ID and SHG_MEMBER_ID).
     */
    private String membersInFarmerTable(Map<String, String> p) {
        String shg = p.containsKey("SHG_ID") ? p.get("SHG_ID").trim() : "";
        Set<String> profiled = new HashSet<String>();
        List<Map<String, String>> profiles = received.get("INSERT_DATA_IN_FARMER_PROFILE");
        if (profiles != null) {
            for (Map<String, String> r : profiles) {
                if (shg.equals(value(r, "SHG_ID").trim())) {
                    profiled.add(value(r, "SHG_MEMBER_ID").trim());
                }
            }
        }
        List<Map<String, String>> out = new ArrayList<Map<String, String>>();
        for (Map<String, String> m : section("SHG_MEMBERS")) {
            if (shg.equals(value(m, "SHG_ID"))
                    && ("Y".equals(value(m, "IN_FARMER_T")) || profiled.contains(value(m, "MEMBER_ID")))) {
                out.add(m);
            }
        }
        return rows("SHG_MEMBERS", out);
    }

    // ---- report page ----

    /** The records sent by the user (CREATED_BY, or UserID for session ids), one table per method. */
    private synchronized String report(String userId) {
        Map<String, String> u = user(userId);
        StringBuilder b = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Report</title></head><body>");
        b.append("<h1>Report for ").append(esc(userId));
        if (u != null) {
            b.append(" (").append(esc(value(u, "UserName"))).append(", ")
                    .append(esc(lookup("BLOCK", "BLOCK_ID", value(u, "BlockCode"), "BLOCK_NAME"))).append(", ")
                    .append(esc(lookup("DISTRICT", "DISTRICT_ID", value(u, "DistrictCode"), "DISTRICT_NAME"))).append(')');
        }
        b.append("</h1>");
        if (u == null) {
            b.append("<p>Unknown user.</p>");
        }
        int total = 0;
        for (Map.Entry<String, List<Map<String, String>>> e : received.entrySet()) {
            List<Map<String, String>> mine = new ArrayList<Map<String, String>>();
            for (Map<String, String> r : e.getValue()) {
                if (userId.equals(value(r, "CREATED_BY").trim()) || userId.equals(value(r, "UserID").trim())) {
                    mine.add(r);
                }
            }
            if (mine.isEmpty()) {
                continue;
            }
            total += mine.size();
            b.append("<h2>").append(esc(e.getKey())).append(" (").append(mine.size()).append(")</h2><table border=\"1\"><tr>");
            for (String col : mine.get(0).keySet()) {
                b.append("<th>").append(esc(col)).append("</th>");
            }
            b.append("</tr>");
            for (Map<String, String> r : mine) {
                b.append("<tr>");
                for (String v : r.values()) {
                    // Photos arrive as long Base64 text; the page shows only their length.
                    String shown = v == null ? "" : v.length() > 80 ? v.substring(0, 40) + "… (" + v.length() + " chars)" : v;
                    b.append("<td>").append(esc(shown)).append("</td>");
                }
                b.append("</tr>");
            }
            b.append("</table>");
        }
        b.append("<p>Records: ").append(total).append("</p></body></html>");
        return b.toString();
    }
}
