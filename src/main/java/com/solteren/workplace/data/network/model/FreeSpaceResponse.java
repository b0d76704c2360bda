/*
 * Names a list of FreeSpace so that a JSON array parses as one type.
 */
package com.solteren.workplace.data.network.model;

import java.util.ArrayList;

public class FreeSpaceResponse extends ArrayList<FreeSpace> {
}
