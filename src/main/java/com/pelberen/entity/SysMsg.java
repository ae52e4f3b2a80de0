package com.pelberen.entity;

/**
 * One page of system messages from findMessages2. No field of it is read yet.
 */
public class SysMsg {

}
