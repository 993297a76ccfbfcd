/*
 * Registers the account routes on a Backend, each of which reads its call's parameters and checks
 * them in order. The first failed check throws Backend.Fail with its message; otherwise the route
 * changes the shared Store's users, codes or files and returns the user, a list of URLs or null.
 * SMS codes stay in store.codes per phone until useCode accepts one and removes it, so each code
 * works once. A pay password set through setPassword clears payChecked, which api/payPassWord sets
 * only when the password matches.
 */
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** Account calls of the backend stand-in: codes, register, login, passwords, profile, uploads, invitation. */
final class AccountApi {

    private AccountApi() {
    }

    static void register(Backend b) {
        Store store = b.store;
        b.route("api/getCode", call -> {
            String phone = call.param("tel").trim();
            checkPhone(phone);
            String code = String.valueOf(1000 + store.random.nextInt(9000));
            store.codes.put(phone, code);
            System.out.println("[backend] code for " + phone + ": " + code);
            return null;
        });
        b.route("api/register", call -> {
            String phone = call.param("loginNo").trim();
            checkPhone(phone);
            if (store.userByPhone(phone) != null) {
                throw new Backend.Fail("该手机号已注册");
            }
            useCode(store, phone, call.param("msgCode"));
            String password = call.param("passWord");
            if (password.isEmpty()) {
                throw new Backend.Fail("密码不能为空");
            }
            String inviter = call.param("invitation_code").trim();
            if (!inviter.isEmpty() && byInvitationCode(store, inviter) == null) {
                throw new Backend.Fail("邀请码不存在");
            }
            Store.User u = new Store.User();
            u.userId = store.nextId();
            u.login_no = phone;
            u.login_name = call.param("login_name").isEmpty() ? phone : call.param("login_name");
            u.login_picture = b.url("img/avatar-" + u.userId + ".png");
            u.invitation_code = inviter;
            u.password = password;
            do {
                u.my_invitation_code = Integer.toString(60466176 + store.random.nextInt(1000000000), 36).toUpperCase();
            } while (byInvitationCode(store, u.my_invitation_code) != null);
            store.users.add(u);
            return null;
        });
        b.route("api/user/login", call -> {
            Store.User u = store.userByPhone(call.param("loginNo").trim());
            if (u == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            if (!u.password.equals(call.param("passWord"))) {
                throw new Backend.Fail("密码错误");
            }
            call.login(u);
            return u;
        });
        // Forgotten password by SMS code: type 1 the login password, type 2 the pay password.
        b.route("api/upLoginPwd", call -> {
            String phone = call.param("loginNo").trim();
            Store.User u = store.userByPhone(phone);
            if (u == null) {
                throw new Backend.Fail("该手机号未注册");
            }
            String type = call.param("type");
            String password = call.param("passWord");
            checkPassword(type, password);
            useCode(store, phone, call.param("msgCode"));
            setPassword(u, type, password);
            return null;
        });
        b.route("api/upUserPwd", call -> {
            Store.User u = call.user();
            checkPassword(call.param("type"), call.param("passWord"));
            setPassword(u, call.param("type"), call.param("passWord"));
            return null;
        });
        b.route("api/payPassWord", call -> {
            Store.User u = call.user();
            if (u.payPassword == null) {
                throw new Backend.Fail("请先设置支付密码");
            }
            u.payChecked = u.payPassword.equals(call.param("passWord"));
            if (!u.payChecked) {
                throw new Backend.Fail("支付密码错误");
            }
            return null;
        });
        b.route("api/getUser", call -> call.user());
        b.route("api/upUserName", call -> {
            Store.User u = call.user();
            String name = call.param("userName").trim();
            if (name.isEmpty()) {
                throw new Backend.Fail("昵称不能为空");
            }
            u.login_name = name;
            return null;
        });
        b.route("api/appuploadfile", call -> {
            Store.User u = call.user();
            if (call.files.isEmpty()) {
                throw new Backend.Fail("请选择图片");
            }
            u.login_picture = save(store, call.files.values().iterator().next());
            return u;
        });
        b.route("api/uploadfile", call -> {
            call.user();
            if (call.files.isEmpty()) {
                throw new Backend.Fail("请选择图片");
            }
            List<String> urls = new ArrayList<>();
            for (Map.Entry<String, byte[]> f : call.files.entrySet()) {
                urls.add(save(store, f.getValue()));
            }
            return urls;
        });
        b.route("api/upUserReal", call -> {
            Store.User u = call.user();
            if (u.is_realname == 1) {
                throw new Backend.Fail("您已实名认证");
            }
            if (call.param("addres").trim().isEmpty()) {
                throw new Backend.Fail("地址不能为空");
            }
            if (!call.param("cardId").trim().matches("\\d{17}[\\dXx]|\\d{15}")) {
                throw new Backend.Fail("身份证号码有误");
            }
            useCode(store, u.login_no, call.param("msgCode"));
            u.is_realname = 1;
            return null;
        });
        b.route("api/bulidInvitationCode", call -> {
            Store.User u = call.user();
            String code = call.param("invitationCode").trim();
            if (code.isEmpty()) {
                throw new Backend.Fail("请输入邀请码");
            }
            if (!u.invitation_code.isEmpty()) {
                throw new Backend.Fail("您已绑定邀请码");
            }
            Store.User inviter = byInvitationCode(store, code);
            if (inviter == null) {
                throw new Backend.Fail("邀请码不存在");
            }
            if (inviter == u) {
                throw new Backend.Fail("不能绑定自己的邀请码");
            }
            u.invitation_code = inviter.my_invitation_code;
            return null;
        });
        b.route("api/loginOut", call -> {
            call.logout();
            return null;
        });
    }

    private static void checkPhone(String phone) {
        if (phone.isEmpty()) {
            throw new Backend.Fail("请输入手机号码");
        }
        if (!phone.matches("1\\d{10}")) {
            throw new Backend.Fail("手机号码格式不正确");
        }
    }

    /** Checks the code last sent to the phone; a right code is used up. */
    private static void useCode(Store store, String phone, String code) {
        String sent = store.codes.get(phone);
        if (sent == null || !sent.equals(code.trim())) {
            throw new Backend.Fail("验证码错误");
        }
        store.codes.remove(phone);
    }

    private static void checkPassword(String type, String password) {
        if (!"1".equals(type) && !"2".equals(type)) {
            throw new Backend.Fail("密码类型有误");
        }
        if ("2".equals(type) ? !password.matches("\\d{6}") : password.isEmpty()) {
            throw new Backend.Fail("2".equals(type) ? "支付密码须为6位数字" : "密码不能为空");
        }
    }

    private static void setPassword(Store.User u, String type, String password) {
        if ("1".equals(type)) {
            u.password = password;
        } else {
            u.payPassword = password;
            u.is_pay_password = "1";
            u.payChecked = false;
        }
    }

    private static Store.User byInvitationCode(Store store, String code) {
        for (Store.User u : store.users) {
            if (code.equalsIgnoreCase(u.my_invitation_code)) {
                return u;
            }
        }
        return null;
    }

    private static String save(Store store, byte[] data) {
        boolean png = data.length > 3 && (data[0] & 0xFF) == 0x89 && data[1] == 'P';
        boolean jpeg = data.length > 2 && (data[0] & 0xFF) == 0xFF && (data[1] & 0xFF) == 0xD8;
        return store.saveFile(data, png ? ".png" : jpeg ? ".jpg" : ".dat");
    }
}
