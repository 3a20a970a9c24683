package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of a login: the user and the token; code 0 when logged in. A WeChat login with no account bound yet
 * carries the WeChat openid and unionId instead, to bind a phone with.
 */
public class LoginBean {
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private UserBean user;
        private JwtBean jwt;
        private String openid;
        private String unionId;

        public UserBean getUser() {
            return user;
        }

        public JwtBean getJwt() {
            return jwt;
        }

        public String getOpenid() {
            return openid;
        }

        public String getUnionId() {
            return unionId;
        }

        public static class UserBean {
            private String id;
            private String userName;

            public String getId() {
                return id;
            }

            public String getUserName() {
                return userName;
            }
        }

        public static class JwtBean {
            private String access_token;
            private String token_type;

            public String getAccess_token() {
                return access_token;
            }

            public String getToken_type() {
                return token_type;
            }
        }
    }
}
