/*
 * Builds a placeholder Project with empty strings and nulls in its slots, plus a NearestStation
 * and a Location whose own fields are all null.
 */
package app.content;

import projects.model.Location;
import projects.model.NearestStation;
import projects.model.Project;

public abstract class GaldaDorDefaults {
    public static final Project createEmpty() {
        // Every call builds new nested objects, so callers never share one placeholder.
        return new Project(
                "", 
                "", 
                null, 
                "", 
                null, 
                "", 
                "", 
                new NearestStation(null, null, null), 
                null, 
                null, 
                null, 
                null, 
                new Location(null, null), 
                "");
    }
}
