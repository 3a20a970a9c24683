/*
 * Read-only holder for an address split into name, mobile, province, city, area and the remaining
 * detail in addr. Any part that was not filled stays null, so callers check each one before use.
 */
package com.example.baiqiujie.baiqiujie.bean;

/**
 * Parts the server recognised in a pasted free-text address.
 */
public class AddressJsonBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String mobile;
        private String province;
        private String city;
        private String area;
        private String addr;

        public String getName() {
            return name;
        }

        public String getMobile() {
            return mobile;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getAddr() {
            return addr;
        }
    }
}
