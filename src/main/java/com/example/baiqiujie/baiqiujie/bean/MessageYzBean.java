package com.example.baiqiujie.baiqiujie.bean;

/**
 * Reply of a check (SMS code, invite code); callers only need it to parse.
 */
public class MessageYzBean {
}
