// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.controller.impl;

import com.jalvivik.mscore.base.controller.JalvivikBaseApi;

public abstract class JalvivikBaseFallback<T> implements JalvivikBaseApi<T> {
}
