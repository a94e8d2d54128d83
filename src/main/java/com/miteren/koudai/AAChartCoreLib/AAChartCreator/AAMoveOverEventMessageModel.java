/*
 * Public-field holder for a move-over event; offset is a raw Gson LinkedTreeMap with untyped keys.
 */
package com.miteren.koudai.AAChartCoreLib.AAChartCreator;

import com.google.gson.internal.LinkedTreeMap;

public class AAMoveOverEventMessageModel {
    public Integer index;
    public String category;
    public LinkedTreeMap offset;
    public String name;
    public Double y;
    public Double x;
}
