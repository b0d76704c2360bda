/*
 * Runtime-retained qualifier separating one injected binding from others of its type.
 */
package com.solteren.workplace.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApiInfo {
}
