/*
 * Names a list of flag records so that a JSON array of them parses as one type.
 */
package com.solteren.workplace.data.network.model;

import java.util.ArrayList;

public class LaunchDarklyFlagResponse extends ArrayList<com.solteren.workplace.data.network.model.LaunchdarklyFlags> {
}
