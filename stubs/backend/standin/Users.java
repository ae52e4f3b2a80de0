// Stand-in backend: the user side of the app's broker servers - SMS codes, sign-up and login,
// tokens, profile, uploaded images, real-name and bank card checks (the "OCR" reads a text chunk
// of the image), device and push registrations, messages and their read state.
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

public final class Users {

    public static final class User {
        public String userId, phone, password, nickname, realName, email;
        public String tranAccount, accountLevel, mt4Password;
        /** 0 none, 2 under review, 1 verified. */
        public int certStatus;
        public String bankName, bankCard, bankBranch, bankAddress;
        public String idHandImg, avatar;
        public String userToken, authToken;
        public int extraAttend;
        public final Set<String> readMessages = new LinkedHashSet<>();
        public final List<String> registrationIds = new ArrayList<>();
    }

    public static final class Upload {
        public final byte[] data;

        Upload(byte[] data) {
            this.data = data;
        }
    }

    private final Backend backend;
    private final Map<String, User> byPhone = new LinkedHashMap<>();
    private final Map<String, User> byToken = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Upload> uploads = new LinkedHashMap<>();
    /** Device registrations (/device/register), as sent, with the token issued under "token". */
    public final List<Map<String, String>> devices = new ArrayList<>();
    private final Random random = new Random();
    private int nextUser = 1;
    private int nextAccount = 81000001;

    Users(Backend backend) {
        this.backend = backend;
    }

    synchronized void reset() {
        byPhone.clear();
        byToken.clear();
        codes.clear();
        uploads.clear();
        devices.clear();
    }

    public synchronized User byPhone(String phone) {
        return byPhone.get(phone);
    }

    public synchronized User byToken(String userToken) {
        return byToken.get(userToken);
    }

    /** The last SMS code issued for this phone and type, or null. */
    public synchronized String smsCode(String phone, String type) {
        return codes.get(phone + "|" + type);
    }

    public synchronized Upload upload(String id) {
        return uploads.get(id);
    }

    /** Creates a user with a trading account, as sign-up does. */
    public synchronized User add(String phone, String password) {
        JsonObject settings = backend.content.data.getAsJsonObject("newAccount");
        User u = new User();
        u.userId = String.valueOf(100000 + nextUser++);
        u.phone = phone;
        u.password = password;
        u.nickname = "用户" + phone.substring(Math.max(0, phone.length() - 4));
        u.tranAccount = String.valueOf(nextAccount++);
        u.accountLevel = settings.get("accountLevel").getAsString();
        u.mt4Password = String.valueOf(10000000 + random.nextInt(90000000));
        u.userToken = UUID.randomUUID().toString().replace("-", "");
        byPhone.put(phone, u);
        byToken.put(u.userToken, u);
        backend.trading.open(u.tranAccount, groupOf(u));
        double reward = settings.get("reward").getAsDouble();
        if (reward > 0) {
            backend.funds.reward(u.tranAccount, reward, settings.get("rewardName").getAsString());
        }
        return u;
    }

    /** The quote group of the user's account level, as the app maps it; "" for other levels. */
    public static String groupOf(User u) {
        if (u == null || u.accountLevel == null) {
            return "";
        }
        switch (u.accountLevel) {
            case "标准账户":
                return "PM-STD";
            case "迷你账户":
                return "PM-MIN";
            case "高端账户":
                return "PM-VIP";
            default:
                return "";
        }
    }

    /** The user the request's tokens name, or null. */
    synchronized User user(Request r) {
        String token = r.header("X-IDENTIFY-TOKEN");
        User u = token == null ? null : byToken.get(token);
        if (u == null && r.header("x-auth-token") != null) {
            for (User other : byPhone.values()) {
                if (r.header("x-auth-token").equals(other.authToken)) {
                    return other;
                }
            }
        }
        return u;
    }

    User need(Request r) {
        User u = user(r);
        if (u == null) {
            throw new Backend.Fail("请先登录", 401);
        }
        return u;
    }

    /** The UserInfo JSON the app stores. */
    static Map<String, Object> info(User u) {
        return Backend.obj("userId", u.userId, "userToken", u.userToken, "nickname", u.nickname,
                "realName", u.realName, "phone", u.phone, "email", u.email, "tranAccount", u.tranAccount,
                "accountLevel", u.accountLevel, "certStatus", u.certStatus, "bankName", u.bankName,
                "bankCard", u.bankCard);
    }

    private Map<String, Object> signIn(User u) {
        u.authToken = UUID.randomUUID().toString();
        return info(u);
    }

    // ---- SMS codes, sign-up, login

    synchronized Object sendCode(Request r) {
        String phone = r.param("phone");
        String type = r.param("type");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Backend.Fail("手机号格式不正确");
        }
        if (type == null || type.isEmpty()) {
            throw new Backend.Fail("验证码类型错误");
        }
        String code = String.valueOf(100000 + random.nextInt(900000));
        codes.put(phone + "|" + type, code);
        // No SMS goes out here: the six-digit code is only printed to standard output. Someone
        // testing sign-up or login has to read it from this backend's console, where a real SMS
        // gateway would deliver it to the phone.
        System.out.println("[standin] SMS code for " + phone + " (" + type + "): " + code);
        return Backend.said("验证码已发送");
    }

    private void checkCode(String phone, String code, String... types) {
        for (String type : types) {
            String issued = codes.get(phone + "|" + type);
            if (issued != null && issued.equals(code)) {
                codes.remove(phone + "|" + type);
                return;
            }
        }
        throw new Backend.Fail("验证码错误或已过期");
    }

    synchronized Map<String, Object> register(Request r) {
        String phone = r.param("phone");
        String password = r.param("password");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Backend.Fail("手机号格式不正确");
        }
        if (byPhone.containsKey(phone)) {
            throw new Backend.Fail("该手机号已注册");
        }
        if (password == null || password.length() < 6) {
            throw new Backend.Fail("密码至少6位");
        }
        checkCode(phone, r.param("validateCode"), "Register", "mobile");
        User u = add(phone, password);
        if (r.param("name") != null && !r.param("name").isEmpty()) {
            u.nickname = r.param("name");
        }
        return signIn(u);
    }

    synchronized Map<String, Object> login(Request r) {
        User u = byPhone.get(r.param("loginName"));
        if (u == null || u.password == null || !u.password.equals(r.param("password"))) {
            throw new Backend.Fail("账号或密码错误");
        }
        return signIn(u);
    }

    /** Login by SMS code; an unknown phone signs up. */
    synchronized Map<String, Object> freeLogin(Request r) {
        String phone = r.param("mobile");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Backend.Fail("手机号格式不正确");
        }
        checkCode(phone, r.param("verCode"), "mobile");
        User u = byPhone.get(phone);
        return signIn(u != null ? u : add(phone, null));
    }

    synchronized Object resetPassword(Request r) {
        String phone = r.param("phoneNo");
        User u = byPhone.get(phone);
        if (u == null) {
            throw new Backend.Fail("该手机号未注册");
        }
        checkCode(phone, r.param("code"), "ResetPassword");
        setPassword(u, r.param("newPwd"));
        return Backend.said("密码已重置");
    }

    synchronized Object changePassword(Request r) {
        User u = need(r);
        if (u.password != null && !u.password.equals(r.param("origin"))) {
            throw new Backend.Fail("原密码错误");
        }
        if (r.param("newPwd") == null || !r.param("newPwd").equals(r.param("verifyPwd"))) {
            throw new Backend.Fail("两次输入的密码不一致");
        }
        setPassword(u, r.param("newPwd"));
        return Backend.said("密码已修改");
    }

    private static void setPassword(User u, String password) {
        if (password == null || password.length() < 6) {
            throw new Backend.Fail("密码至少6位");
        }
        u.password = password;
    }

    synchronized Object resetMt4(Request r) {
        User u = need(r);
        if (!u.tranAccount.equals(r.param("accountNumber"))) {
            throw new Backend.Fail("交易账号不存在");
        }
        checkCode(u.phone, r.param("verCode"), "UpdateMt4Password");
        String password = r.param("password");
        if (password == null || !password.matches("(?=.*\\d)(?=.*[A-Za-z]).{6,16}")) {
            throw new Backend.Fail("密码须为6-16位字母和数字组合");
        }
        u.mt4Password = password;
        return Backend.said("交易密码已重置");
    }

    synchronized Object changePhone(Request r) {
        User u = need(r);
        String phone = r.param("mobile");
        if (phone == null || !phone.matches("1\\d{10}")) {
            throw new Backend.Fail("手机号格式不正确");
        }
        if (byPhone.containsKey(phone)) {
            throw new Backend.Fail("该手机号已注册");
        }
        checkCode(phone, r.param("verCode"), "UpdatePhoneNumber");
        byPhone.remove(u.phone);
        u.phone = phone;
        byPhone.put(phone, u);
        return Backend.said("手机号已修改");
    }

    synchronized String registerDevice(Request r) {
        Map<String, String> device = new LinkedHashMap<>(r.form);
        device.put("token", UUID.randomUUID().toString().replace("-", ""));
        devices.add(device);
        return device.get("token");
    }

    synchronized Object jpush(Request r, boolean add) {
        String id = r.param("registrationId");
        User u = user(r);
        if (id == null || id.isEmpty()) {
            throw new Backend.Fail("registrationId为空");
        }
        if (u != null) {
            u.registrationIds.remove(id);
            if (add) {
                u.registrationIds.add(id);
            }
        }
        return add ? Backend.obj("registrationId", id) : Backend.said("已删除");
    }

    // ---- profile

    synchronized Object nickname(Request r) {
        User u = need(r);
        String name = r.param("nickname");
        if (name == null || name.trim().isEmpty() || name.length() > 16) {
            throw new Backend.Fail("昵称须为1-16个字符");
        }
        u.nickname = name.trim();
        return Backend.said("昵称已修改");
    }

    synchronized Object email(Request r) {
        User u = need(r);
        String email = r.param("email");
        if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw new Backend.Fail("邮箱格式不正确");
        }
        u.email = email;
        return new Backend.Said("邮箱已更新", email);
    }

    synchronized int extraAttend(Request r) {
        return ++need(r).extraAttend;
    }

    synchronized Map<String, Object> encrypt(Request r) {
        User u = need(r);
        String info = Base64.getEncoder().encodeToString((u.userId + "|" + u.tranAccount).getBytes(StandardCharsets.UTF_8));
        return Backend.obj("cinfo", info, "key", u.authToken != null ? u.authToken : u.userToken);
    }

    /** Stores the "file" part; the image type comes from the "type" part or the path. */
    synchronized Object upload(Request r, String pathType) {
        User u = user(r);
        Request.Part file = r.parts.get("file");
        if (file == null || file.data.length == 0) {
            throw new Backend.Fail("请选择图片");
        }
        String type = pathType != null ? pathType : r.form.getOrDefault("type", "");
        String id = "img" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        uploads.put(id, new Upload(file.data));
        if ("avatar".equals(type)) {
            if (u == null) {
                throw new Backend.Fail("请先登录", 401);
            }
            u.avatar = id;
            return "https://images." + Backend.domain(r) + "/upload/" + id + ".png";
        }
        return Backend.obj("id", id);
    }

    // ---- real name and bank card

    synchronized Object realName(Request r, String idField, String handField) {
        User u = need(r);
        String name = r.param("realName");
        String number = r.param(idField);
        if (name == null || name.trim().isEmpty()) {
            throw new Backend.Fail("请输入真实姓名");
        }
        if (number == null || !number.matches("\\d{17}[\\dXx]")) {
            throw new Backend.Fail("身份证号码格式不正确");
        }
        Upload front = uploads.get(r.param("idFrontImg"));
        if (front == null) {
            throw new Backend.Fail("请上传身份证正面照");
        }
        if (uploads.get(r.param("idBehindImg")) == null) {
            throw new Backend.Fail("请上传身份证反面照");
        }
        if (uploads.get(r.param(handField)) == null) {
            throw new Backend.Fail("请上传手持身份证照");
        }
        if (r.param("email") != null && !r.param("email").isEmpty()) {
            u.email = r.param("email");
        }
        u.realName = name.trim();
        u.idHandImg = r.param(handField);
        Map<String, String> ocr = ocr(front.data);
        boolean matches = u.realName.equals(ocr.get("name")) && number.equalsIgnoreCase(ocr.get("number"));
        u.certStatus = matches ? 1 : 2;
        return Backend.said(matches ? "认证成功" : "资料已提交，等待审核");
    }

    synchronized Object bankInfo(Request r, String numberField, String bankName) {
        User u = need(r);
        if (u.certStatus != 1) {
            throw new Backend.Fail("请先完成实名认证");
        }
        String number = r.param(numberField);
        if (number == null || !number.replace(" ", "").matches("\\d{12,19}")) {
            throw new Backend.Fail("银行卡号格式不正确");
        }
        if (r.param("bankBranch") == null || r.param("bankBranch").isEmpty()) {
            throw new Backend.Fail("请选择开户支行");
        }
        Upload image = uploads.get(r.param("bankImg"));
        if (image == null) {
            throw new Backend.Fail("请上传银行卡照片");
        }
        u.bankCard = number.replace(" ", "");
        u.bankName = bankName != null && !bankName.isEmpty() ? bankName : ocr(image.data).getOrDefault("bank", u.bankName);
        u.bankBranch = r.param("bankBranch");
        u.bankAddress = r.param("bankAddress");
        return Backend.said("银行卡已更新");
    }

    /** /uc/api/getIDCardInfo and getBankCardInfo: the fields of the uploaded image's text chunk. */
    synchronized Map<String, Object> recognize(Request r, boolean bankCard) {
        String ref = r.param(bankCard ? "bankCardImg" : "idFrontImg");
        Upload upload = uploads.get(ref);
        byte[] image = upload != null ? upload.data : decodeBase64(ref);
        Map<String, String> ocr = image == null ? Map.of() : ocr(image);
        if (bankCard && ocr.containsKey("number")) {
            return Backend.obj("bankCardNumber", ocr.get("number"), "bankName", ocr.getOrDefault("bank", ""));
        }
        if (!bankCard && ocr.containsKey("name") && ocr.containsKey("number")) {
            return Backend.obj("name", ocr.get("name"), "idcard", ocr.get("number"));
        }
        throw new Backend.Fail("识别失败，请重新上传清晰的照片");
    }

    /** aip.baidubce.com OCR calls, answered in the cloud service's own shape (no envelope). */
    Map<String, Object> cloudOcr(Request r, boolean bankCard) {
        // Unlike Baidu's OCR service, nothing is read from the pixels and no access_token is asked
        // for. Only a PNG that carries the "ocr" tEXt chunk yields fields, so an ordinary photo, a
        // JPEG for example, always gets the error object at the end of this method.
        byte[] image = r.parts.containsKey("image") ? r.parts.get("image").data : decodeBase64(r.param("image"));
        Map<String, String> ocr = image == null ? Map.of() : ocr(image);
        long logId = Math.abs(random.nextLong() % 1_000_000_000_000L);
        if (bankCard && ocr.containsKey("number")) {
            return Backend.obj("log_id", logId, "result", Backend.obj("bank_card_number", ocr.get("number"),
                    "bank_name", ocr.getOrDefault("bank", ""), "bank_card_type", 1));
        }
        if (!bankCard && ocr.containsKey("name") && ocr.containsKey("number")) {
            return Backend.obj("log_id", logId, "words_result_num", 2, "image_status", "normal",
                    "words_result", Backend.obj("姓名", Backend.obj("words", ocr.get("name")),
                            "公民身份号码", Backend.obj("words", ocr.get("number"))));
        }
        return Backend.obj("log_id", logId, "error_code", bankCard ? 216631 : 216633,
                "error_msg", bankCard ? "recognize bank card error" : "recognize id card error");
    }

    private static byte[] decodeBase64(String text) {
        if (text == null || text.isEmpty()) {
            return null;
        }
        try {
            return Base64.getMimeDecoder().decode(text);
        } catch (IllegalArgumentException e) {
            return null;
        }
    }

    /**
     * The "OCR": a PNG tEXt chunk with keyword "ocr" holding key=value pairs separated by ';'
     * (name, number, bank), UTF-8.
     */
    static Map<String, String> ocr(byte[] image) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (image.length < 8 || image[0] != (byte) 0x89 || image[1] != 'P') {
            return fields;
        }
        ByteBuffer buf = ByteBuffer.wrap(image);
        int pos = 8;
        while (pos + 8 <= image.length) {
            int length = buf.getInt(pos);
            String type = new String(image, pos + 4, 4, StandardCharsets.ISO_8859_1);
            int data = pos + 8;
            if (length < 0 || data + length > image.length) {
                break;
            }
            if (type.equals("tEXt")) {
                String text = new String(image, data, length, StandardCharsets.UTF_8);
                if (text.startsWith("ocr\0")) {
                    for (String pair : text.substring(4).split(";")) {
                        int eq = pair.indexOf('=');
                        if (eq > 0) {
                            fields.put(pair.substring(0, eq).trim(), pair.substring(eq + 1).trim());
                        }
                    }
                }
            }
            pos = data + length + 4;
        }
        return fields;
    }

    /** api.map.baidu.com place search: branches of the bank named in the query, in the region. */
    Map<String, Object> branches(Request r) {
        String query = r.param("query");
        String region = r.param("region") == null ? "" : r.param("region");
        if (query == null || query.isEmpty()) {
            return Backend.obj("status", 2, "message", "Parameter Invalid");
        }
        String bank = query.replace("支行", "");
        List<Object> results = new ArrayList<>();
        int n = 1;
        // Unlike Baidu's place search, no places are looked up and no ak key is checked. Each
        // entry of the "branchAreas" content list becomes one invented branch, built from the
        // query with "支行" removed plus the region. For example, query "工商银行支行", region "北京" and
        // second entry "长安街" give "工商银行(北京长安街支行)" at "北京长安街34号".
        for (JsonElement area : backend.content.data.getAsJsonArray("branchAreas")) {
            String street = area.getAsString();
            results.add(Backend.obj("name", bank + "(" + region + street + "支行)",
                    "address", region + street + (n * 17) + "号"));
            n++;
        }
        return Backend.obj("status", 0, "message", "ok", "results", results);
    }

    // ---- messages

    private List<Map<String, Object>> messages(String msgType) {
        List<Map<String, Object>> list = new ArrayList<>();
        int id = 1;
        for (JsonElement e : backend.content.data.getAsJsonArray("sysMessages")) {
            JsonObject m = e.getAsJsonObject();
            if (msgType == null || msgType.isEmpty() || msgType.equals(m.get("msgType").getAsString())) {
                list.add(Backend.obj("id", id, "msgId", m.get("msgId").getAsString(), "title", m.get("title").getAsString(),
                        "description", m.get("description").getAsString(), "image", "",
                        "created", Content.ago(m.get("minutesAgo").getAsLong() * Feed.MINUTE),
                        "type", "Content", "family", "", "ex_link", ""));
            }
            id++;
        }
        return list;
    }

    synchronized List<Map<String, Object>> findMessages(Request r) {
        // Announcements when msgType is missing, as the interface documents.
        need(r);
        String type = r.param("msgType");
        return messages(type == null ? "0" : type);
    }

    synchronized Map<String, Object> findMessagesPage(Request r) {
        need(r);
        String type = r.param("msgType");
        List<Map<String, Object>> all = messages(type == null ? "0" : type);
        int size = Backend.intParam(r, "pageSize", 20);
        int page = Math.max(1, Backend.intParam(r, "currentPage", 1));
        return Backend.obj("list", Content.page(all, page, size), "total", all.size(), "pageSize", size, "currentPage", page);
    }

    synchronized Map<String, Object> findMessage(Request r) {
        need(r);
        for (Map<String, Object> m : messages(null)) {
            if (m.get("msgId").equals(r.param("msgId"))) {
                return m;
            }
        }
        throw new Backend.Fail("消息不存在");
    }

    synchronized Object hit(Request r) {
        User u = need(r);
        findMessage(r);
        u.readMessages.add(r.param("msgId"));
        return new Backend.Said("已读", r.param("msgId"));
    }
}
