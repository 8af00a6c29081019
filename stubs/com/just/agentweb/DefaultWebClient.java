// Stand-in for AgentWeb's DefaultWebClient (only its OpenOtherPageWays setting).
package com.just.agentweb;

public class DefaultWebClient {
    public enum OpenOtherPageWays {
        DERECT, ASK, DISALLOW
    }
}
