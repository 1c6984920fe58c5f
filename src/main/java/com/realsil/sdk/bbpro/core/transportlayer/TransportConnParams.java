package com.realsil.sdk.bbpro.core.transportlayer;

public class TransportConnParams {
}
