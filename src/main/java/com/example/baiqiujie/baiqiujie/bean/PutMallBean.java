package com.example.baiqiujie.baiqiujie.bean;

/**
 * JSON body of PUT /shoppingCart/{id}: the cart line and its new count.
 */
public class PutMallBean {
    private String cartId;
    private String count;

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setCount(String count) {
        this.count = count;
    }
}
