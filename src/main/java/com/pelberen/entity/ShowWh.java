package com.pelberen.entity;

/**
 * The display profile of this app version (/apps/profiles/{version}.json). No field of it is
 * read yet.
 */
public class ShowWh {

}
