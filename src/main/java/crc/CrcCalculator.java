package crc;

public class CrcCalculator {
}
