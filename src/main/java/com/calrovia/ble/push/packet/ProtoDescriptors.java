package com.calrovia.ble.push.packet;

import com.google.protobuf.DescriptorProtos.DescriptorProto;
import com.google.protobuf.DescriptorProtos.FieldDescriptorProto;
import com.google.protobuf.DescriptorProtos.FileDescriptorProto;
import com.google.protobuf.Descriptors;
import com.google.protobuf.GeneratedMessageV3.FieldAccessorTable;

/**
 * The descriptors of the push messages, built once from their definition:
 * <pre>
 * message BaseResponse   { required int32 result_code = 1; }
 * message PacketResponse { required BaseResponse base_response = 1; required bytes aes_session_key = 2; }
 * </pre>
 * PacketResponse's field numbers and types are the ones its parser reads (tags 10 and 18).
 */
public final class ProtoDescriptors {

    public static final String PACKAGE = "calrovia.push";

    public static Descriptors.FileDescriptor file;
    public static FieldAccessorTable baseResponseTable;
    public static FieldAccessorTable packetResponseTable;

    public static synchronized Descriptors.FileDescriptor getFile() {
        if (file == null) {
            DescriptorProto base = DescriptorProto.newBuilder()
                    .setName("BaseResponse")
                    .addField(field("result_code", 1, FieldDescriptorProto.Type.TYPE_INT32, null))
                    .build();
            DescriptorProto response = DescriptorProto.newBuilder()
                    .setName("PacketResponse")
                    .addField(field("base_response", 1, FieldDescriptorProto.Type.TYPE_MESSAGE, "." + PACKAGE + ".BaseResponse"))
                    .addField(field("aes_session_key", 2, FieldDescriptorProto.Type.TYPE_BYTES, null))
                    .build();
            FileDescriptorProto proto = FileDescriptorProto.newBuilder()
                    .setName("calrovia_push.proto")
                    .setPackage(PACKAGE)
                    .addMessageType(base)
                    .addMessageType(response)
                    .build();
            try {
                file = Descriptors.FileDescriptor.buildFrom(proto, new Descriptors.FileDescriptor[0]);
            } catch (Descriptors.DescriptorValidationException e) {
                throw new IllegalStateException(e);
            }
        }
        return file;
    }

    public static FieldDescriptorProto field(String name, int number, FieldDescriptorProto.Type type, String typeName) {
        FieldDescriptorProto.Builder b = FieldDescriptorProto.newBuilder()
                .setName(name)
                .setNumber(number)
                .setLabel(FieldDescriptorProto.Label.LABEL_REQUIRED)
                .setType(type);
        if (typeName != null) b.setTypeName(typeName);
        return b.build();
    }

    public static Descriptors.Descriptor getBaseResponseDescriptor() {
        return getFile().getMessageTypes().get(0);
    }

    public static Descriptors.Descriptor getPacketResponseDescriptor() {
        return getFile().getMessageTypes().get(1);
    }

    public static synchronized FieldAccessorTable getBaseResponseAccessorTable() {
        if (baseResponseTable == null) {
            baseResponseTable = new FieldAccessorTable(getBaseResponseDescriptor(), new String[]{"ResultCode"});
        }
        return baseResponseTable;
    }

    public static synchronized FieldAccessorTable getPacketResponseAccessorTable() {
        if (packetResponseTable == null) {
            packetResponseTable = new FieldAccessorTable(getPacketResponseDescriptor(), new String[]{"BaseResponse", "AesSessionKey"});
        }
        return packetResponseTable;
    }
}
