package com.example.baiqiujie.baiqiujie.bean;

/**
 * Body of PATCH /order/{orderId}/cancel. Callers set nothing, so it serializes as {}.
 */
public class PutOrder1 {
}
