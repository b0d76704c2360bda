/*
 * Runtime scope under which a component reuses one instance per scoped binding.
 */
package com.solteren.workplace.di;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import javax.inject.Scope;

@Scope
@Retention(RetentionPolicy.RUNTIME)
public @interface PerService {

}
