/*
 * Wraps a list of UUIDs read from the content property. The list starts empty, so a fresh instance
 * prints just the header line.
 */
package io.belsatra.sdk.android.bas.api.v2_0.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.LinkedList;
import java.util.List;
import java.util.UUID;

@JsonIgnoreProperties( ignoreUnknown = true )
public class UUIDListResponse extends BecoApiResponse {

    public List<UUID> content;

    public UUIDListResponse(){
        content = new LinkedList<>();
    }

    public List<UUID> getContent()
    {
        return content;
    }

    public void setContent( List<UUID> arrayEntries )
    {
        this.content = arrayEntries;
    }

    public String toString() {

        String result = "UUIDListResponse:\n";

        // Puts each UUID on its own line. This loop needs content to be non-null, so
        // setContent(null) makes toString fail.
        for( UUID uuid : content ){
            result += uuid.toString() + "\n";
        }

        return result;
    }
}
