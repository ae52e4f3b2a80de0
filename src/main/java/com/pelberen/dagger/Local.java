/*
 * Runtime-retained javax.inject qualifier that Dagger uses to tell apart two bindings of the same
 * type.
 */
package com.pelberen.dagger;

import java.lang.annotation.Documented;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Documented
@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface Local {}
