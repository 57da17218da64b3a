/*
 * Holds a list of restrictions, which stays empty rather than null when the JSON omits it.
 */
package com.valnovel.app.private_.network.contracts.keys;

import java.util.ArrayList;
import java.util.List;

public class UsageDto {
    public List<RestrictionDto> restrictions = new ArrayList<>();
}
