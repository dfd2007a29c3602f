/*
 * Base for track selections: a shared track list plus subclass tests and copying.
 */
package unnamed;

import java.util.ArrayList;

public abstract class TrackSelectionBase {
   public ArrayList tracks;

   public abstract boolean accepts(Track track);

   public abstract TrackSelectionBase copyState();

   public abstract boolean supports(Track track);
}
