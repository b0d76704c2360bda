/*
 * Qualifier retained at runtime, distinguishing one injected binding from same-typed ones.
 */
package com.solteren.workplace.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Qualifier;

@Qualifier
@Retention(RetentionPolicy.RUNTIME)
public @interface ApplicationContext {
}
