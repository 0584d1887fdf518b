/*
 * Opcode format whose execution pushes the instruction's first three operands onto the operand
 * stack in the order 0, 1, 2; the transition, control and syscall arguments are not used.
 */
package unnamed;

public final class TernaryOpcodeFormat extends OpcodeFormat {
    public static final TernaryOpcodeFormat DEFAULT = new TernaryOpcodeFormat(3, 0, 2);

    public TernaryOpcodeFormat(int dimMinor, int dimMajor, int count) {
        super(dimMinor, dimMajor, count);
    }

    @Override
    public final void execute(InstructionSnapshot isnap, OperandStack stack, Transition transition, ControlState control, SyscallHandler syscall) {
        stack.push(isnap.operand(0), isnap.operand(1), isnap.operand(2));
    }
}
