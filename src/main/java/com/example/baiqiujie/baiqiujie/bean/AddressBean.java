/*
 * Holds the parsed address list: data wraps rows, and each row is one address with id, recipient,
 * phone, province, city, area, street, detail line and the def flag. The class has only getters,
 * so its values come from whatever fills the fields, and anything missing stays null or false.
 */
package com.example.baiqiujie.baiqiujie.bean;

import java.util.List;

/**
 * The member's saved delivery addresses; def marks the default one.
 */
public class AddressBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<RowsBean> rows;

        public List<RowsBean> getRows() {
            return rows;
        }

        /**
         * getRows returns the field as it was filled, so it is null rather than empty when the
         * reply has no rows.
         */
        public static class RowsBean {
            private String addressId;
            private String receiveName;
            private String receivePhone;
            private String province;
            private String city;
            private String area;
            private String street;
            private String address;
            /**
             * A primitive boolean, so an address without the flag reads as not default.
             */
            private boolean def;

            public String getAddressId() {
                return addressId;
            }

            public String getReceiveName() {
                return receiveName;
            }

            public String getReceivePhone() {
                return receivePhone;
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

            public String getStreet() {
                return street;
            }

            public String getAddress() {
                return address;
            }

            public boolean getDef() {
                return def;
            }
        }
    }
}
