// Stand-in for the maker's framework com.jalvivik.mscore, which no registry serves.
package com.jalvivik.mscore.base.controller;

public interface JalvivikBaseApi<T> {
}
