/*
 * Implements DrnCore; the class declares no members of its own.
 */
package com.didi.sdk.foundation.drn;

import com.didi.drn.api.core.DrnCore;

public class DrnProvider implements DrnCore {
}
