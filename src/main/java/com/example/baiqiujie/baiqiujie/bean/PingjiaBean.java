package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of GET /comments/summary as the home page reads it: the same shape as the review screen's.
 */
public class PingjiaBean extends Pingjia2Bean {
}
