/*
 * Dispatches on a fixed integer id to render one of 29 numbered slot bodies, plus a default,
 * through a UiComposer. Each call receives the composer and an Integer of change flags. The low
 * two flag bits decide whether the slot emits content or skips its group, and every call returns
 * the shared VoidResult. Most ids emit one localized text or icon, id 1 builds a row node by hand,
 * and any unlisted id falls through to the default branch. The three-argument overload lets the
 * same object serve as a scoped slot.
 */
package unnamed;

import bravarel.hestia.R;

// Each variant renders one small composable slot.
public final class ContentLambda implements TwoArgFunction {
    /**
     * Set once in the constructor and never changed; it alone picks the branch in invoke, so each
     * instance always renders the same slot.
     */
    public final int screenId;

    /**
     * Accepts any int without checking; ids outside 0 to 28 are not rejected and render the
     * default branch.
     */
    public ContentLambda(int i) {
        this.screenId = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both values are read once before the switch so every branch returns the same unit and
        // builds modifiers from the same root.
        VoidResult unit = VoidResult.INSTANCE;
        ModifierRoot companion = ModifierRoot.INSTANCE;
        switch (this.screenId) {
            case 0:
                UiComposer p0 = (UiComposer) obj;
                int i = ((Integer) obj2).intValue();
                // Bit 0 of the flags is passed through, and the second argument is true unless the
                // low two bits equal exactly 2. For example, flags 6 give 6 & 3 = 2, so false,
                // while flags 3 give 3 & 3 = 3, so true. Every branch runs this same test, and
                // when it returns false the branch calls skipGroup instead of emitting anything.
                if (p0.shouldRender(i & 1, (i & 3) != 2)) {
                    // Text-only slot: the label is resolved through the composer, and every
                    // styling argument is left null or zero.
                    TextViews.text(CoroutineUtils.stringFor(R.string.timer_preset_name_label, p0), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p0, 0, 0, 262142);
                } else {
                    p0.skipGroup();
                }
                return unit;
            case 1:
                UiComposer p02 = (UiComposer) obj;
                int i2 = ((Integer) obj2).intValue();
                if (p02.shouldRender(i2 & 1, (i2 & 3) != 2)) {
                    // Padding values 16 and 10 are applied to the modifier root, and the result is
                    // then resolved against the composer.
                    UiModifier LocationForecast = ExecutionUtils.padded(companion, 16.0F, 10.0F);
                    // The row measure policy combines the default arrangement with centered
                    // alignment.
                    LayoutPolicy c = RowLayouts.measurePolicy(Arrangements.defaultArrangement, Alignments.centered, p02, 48);
                    // Long.hashCode folds the 64-bit compound key into an int by XOR of its
                    // halves; for example, 0x100000002 gives 2 ^ 1 = 3.
                    int i3 = Long.hashCode(p02.compoundKey);
                    // The locals and the resolved modifier are captured before startNode so they
                    // are ready to be written into the node.
                    LocalValues k = p02.currentLocals();
                    UiModifier m = ExecutionUtils.resolveModifier(p02, LocationForecast);
                    UiNodes.companion.getClass();
                    // The inserting flag selects between creating a fresh node and reusing the
                    // existing one; either way the node stays open until end(true).
                    p02.startNode();
                    if (p02.inserting) {
                        p02.createNode(NodeOps.create);
                    } else {
                        p02.reuseNode();
                    }
                    // Policy, locals and key hash are written in that order, applyKeyHash runs
                    // next, and the modifier is set last. All of these writes sit between
                    // startNode and end(true).
                    Updaters.set(NodeOps.setPolicy, p02, c);
                    Updaters.set(NodeOps.setLocals, p02, k);
                    Updaters.set(NodeOps.setKeyHash, p02, i3);
                    Updaters.apply(p02, NodeOps.applyKeyHash);
                    Updaters.set(NodeOps.setModifier, p02, m);
                    // An icon sized 20, then a spacer of 10, come before the text in the row.
                    IconViews.icon(PresenceFormat.bannerIcon(), null, Sizes.size(companion, 20.0F), 0L, p02, 432, 8);
                    Updaters.space(p02, Sizes.size(companion, 10.0F));
                    String bannerText = CoroutineUtils.stringFor(R.string.app_shell_smoke_relay_banner, p02);
                    TextAppearance Body = p02.consume(TypeScales.local).bodyStyle;
                    // Unlike the other text slots, which pass null, this text gets a
                    // WeightModifier of 1.0 with its flag set, and the body style consumed from
                    // TypeScales.local.
                    TextViews.text(bannerText, new WeightModifier(1.0f, true), 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, Body, p02, 0, 0, 131068);
                    // Closes the node opened by startNode; only the render path opens and closes a
                    // node, because the skip path never starts one.
                    p02.end(true);
                } else {
                    p02.skipGroup();
                }
                return unit;
            case 2:
                UiComposer p03 = (UiComposer) obj;
                int i4 = ((Integer) obj2).intValue();
                if (p03.shouldRender(i4 & 1, (i4 & 3) != 2)) {
                    // Delegates the whole slot body to AppComposables.content, with 0 as its first
                    // argument.
                    AppComposables.content(0, p03);
                } else {
                    p03.skipGroup();
                }
                return unit;
            case 3:
                UiComposer p04 = (UiComposer) obj;
                int i5 = ((Integer) obj2).intValue();
                if (p04.shouldRender(i5 & 1, (i5 & 3) != 2)) {
                    // Permission explanation title as plain text; id 4 renders the matching body
                    // string.
                    TextViews.text(CoroutineUtils.stringFor(R.string.permission_explain_title, p04), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p04, 0, 0, 262142);
                } else {
                    p04.skipGroup();
                }
                return unit;
            case 4:
                UiComposer p05 = (UiComposer) obj;
                int i6 = ((Integer) obj2).intValue();
                if (p05.shouldRender(i6 & 1, (i6 & 3) != 2)) {
                    TextViews.text(CoroutineUtils.stringFor(R.string.permission_explain_body, p05), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p05, 0, 0, 262142);
                } else {
                    p05.skipGroup();
                }
                return unit;
            case 5:
                UiComposer p06 = (UiComposer) obj;
                int i7 = ((Integer) obj2).intValue();
                if (p06.shouldRender(i7 & 1, (i7 & 3) != 2)) {
                    // Settings navigation label as plain text.
                    TextViews.text(CoroutineUtils.stringFor(R.string.nav_settings, p06), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p06, 0, 0, 262142);
                } else {
                    p06.skipGroup();
                }
                return unit;
            case 6:
                UiComposer p07 = (UiComposer) obj;
                int i8 = ((Integer) obj2).intValue();
                if (p07.shouldRender(i8 & 1, (i8 & 3) != 2)) {
                    // Move-up arrow icon whose description is the localized move-up string; id 26
                    // renders an identical slot.
                    IconViews.icon(IconSet.arrowUp(), CoroutineUtils.stringFor(R.string.settings_move_up, p07), null, 0L, p07, 0, 12);
                } else {
                    p07.skipGroup();
                }
                return unit;
            case 7:
                UiComposer p08 = (UiComposer) obj;
                int i9 = ((Integer) obj2).intValue();
                if (p08.shouldRender(i9 & 1, (i9 & 3) != 2)) {
                    // Image of the default image with every optional argument left null or zero
                    // and no description string.
                    ImageViews.image(IconSet.defaultImage, null, null, null, 0.0f, null, null, p08, 6, 254);
                } else {
                    p08.skipGroup();
                }
                return unit;
            case 8:
                UiComposer p09 = (UiComposer) obj;
                int i10 = ((Integer) obj2).intValue();
                if (p09.shouldRender(i10 & 1, (i10 & 3) != 2)) {
                    // Move-down arrow icon with the localized move-down description; id 27 renders
                    // an identical slot.
                    IconViews.icon(ButtonFormat.arrowDown(), CoroutineUtils.stringFor(R.string.settings_move_down, p09), null, 0L, p09, 0, 12);
                } else {
                    p09.skipGroup();
                }
                return unit;
            case 9:
                UiComposer p010 = (UiComposer) obj;
                int i11 = ((Integer) obj2).intValue();
                if (p010.shouldRender(i11 & 1, (i11 & 3) != 2)) {
                    // Trailing icon with a null description; id 28 renders an identical slot.
                    IconViews.icon(GraphicsUtils.trailingIcon(), null, null, 0L, p010, 48, 12);
                } else {
                    p010.skipGroup();
                }
                return unit;
            case 10:
                UiComposer p011 = (UiComposer) obj;
                int i12 = ((Integer) obj2).intValue();
                if (p011.shouldRender(i12 & 1, (i12 & 3) != 2)) {
                    // Open-web label; the default branch renders the same text.
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_open_web, p011), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p011, 0, 0, 262142);
                } else {
                    p011.skipGroup();
                }
                return unit;
            case 11:
                UiComposer p012 = (UiComposer) obj;
                int i13 = ((Integer) obj2).intValue();
                if (p012.shouldRender(i13 & 1, (i13 & 3) != 2)) {
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_edit_device, p012), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p012, 0, 0, 262142);
                } else {
                    p012.skipGroup();
                }
                return unit;
            case 12:
                UiComposer p013 = (UiComposer) obj;
                int i14 = ((Integer) obj2).intValue();
                if (p013.shouldRender(i14 & 1, (i14 & 3) != 2)) {
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_delete_group, p013), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p013, 0, 0, 262142);
                } else {
                    p013.skipGroup();
                }
                return unit;
            case 13:
                UiComposer p014 = (UiComposer) obj;
                int i15 = ((Integer) obj2).intValue();
                if (p014.shouldRender(i15 & 1, (i15 & 3) != 2)) {
                    // Edit icon sized 18, described by the rename-channel string.
                    IconViews.icon(TileUiUtils.editIcon(), CoroutineUtils.stringFor(R.string.settings_rename_channel, p014), Sizes.size(companion, 18.0F), 0L, p014, 384, 8);
                } else {
                    p014.skipGroup();
                }
                return unit;
            case 14:
                UiComposer p015 = (UiComposer) obj;
                int i16 = ((Integer) obj2).intValue();
                if (p015.shouldRender(i16 & 1, (i16 & 3) != 2)) {
                    // Group deletion dialog title as plain text.
                    TextViews.text(CoroutineUtils.stringFor(R.string.delete_group_title, p015), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p015, 0, 0, 262142);
                } else {
                    p015.skipGroup();
                }
                return unit;
            case 15:
                UiComposer p016 = (UiComposer) obj;
                int i17 = ((Integer) obj2).intValue();
                if (p016.shouldRender(i17 & 1, (i17 & 3) != 2)) {
                    // Rename-channel dialog title as plain text.
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_rename_channel_title, p016), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p016, 0, 0, 262142);
                } else {
                    p016.skipGroup();
                }
                return unit;
            case 16:
                UiComposer p017 = (UiComposer) obj;
                int i18 = ((Integer) obj2).intValue();
                if (p017.shouldRender(i18 & 1, (i18 & 3) != 2)) {
                    // Device name field label for the add-device flow.
                    TextViews.text(CoroutineUtils.stringFor(R.string.add_device_name_label, p017), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p017, 0, 0, 262142);
                } else {
                    p017.skipGroup();
                }
                return unit;
            case 17:
                UiComposer p018 = (UiComposer) obj;
                int i19 = ((Integer) obj2).intValue();
                if (p018.shouldRender(i19 & 1, (i19 & 3) != 2)) {
                    // Open-system icon described by the localized permission string.
                    IconViews.icon(SystemIcons.openSystemIcon(), CoroutineUtils.stringFor(R.string.settings_permission_open_system, p018), null, 0L, p018, 0, 12);
                } else {
                    p018.skipGroup();
                }
                return unit;
            case 18:
                UiComposer p019 = (UiComposer) obj;
                int i20 = ((Integer) obj2).intValue();
                if (p019.shouldRender(i20 & 1, (i20 & 3) != 2)) {
                    // Topic field label; id 19 renders the matching placeholder.
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_ntfy_topic_label, p019), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p019, 0, 0, 262142);
                } else {
                    p019.skipGroup();
                }
                return unit;
            case 19:
                UiComposer p020 = (UiComposer) obj;
                int i21 = ((Integer) obj2).intValue();
                if (p020.shouldRender(i21 & 1, (i21 & 3) != 2)) {
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_ntfy_topic_placeholder, p020), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p020, 0, 0, 262142);
                } else {
                    p020.skipGroup();
                }
                return unit;
            case 20:
                UiComposer p021 = (UiComposer) obj;
                int i22 = ((Integer) obj2).intValue();
                if (p021.shouldRender(i22 & 1, (i22 & 3) != 2)) {
                    // Cloud key label; ids 21 and 22 render the server label and placeholder.
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_cloud_key_label, p021), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p021, 0, 0, 262142);
                } else {
                    p021.skipGroup();
                }
                return unit;
            case 21:
                UiComposer p022 = (UiComposer) obj;
                int i23 = ((Integer) obj2).intValue();
                if (p022.shouldRender(i23 & 1, (i23 & 3) != 2)) {
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_cloud_server_label, p022), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p022, 0, 0, 262142);
                } else {
                    p022.skipGroup();
                }
                return unit;
            case 22:
                UiComposer p023 = (UiComposer) obj;
                int i24 = ((Integer) obj2).intValue();
                if (p023.shouldRender(i24 & 1, (i24 & 3) != 2)) {
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_cloud_server_placeholder, p023), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p023, 0, 0, 262142);
                } else {
                    p023.skipGroup();
                }
                return unit;
            case 23:
                UiComposer p024 = (UiComposer) obj;
                int i25 = ((Integer) obj2).intValue();
                if (p024.shouldRender(i25 & 1, (i25 & 3) != 2)) {
                    // Backup import confirmation title; id 24 renders its message.
                    TextViews.text(CoroutineUtils.stringFor(R.string.backup_import_confirm_title, p024), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p024, 0, 0, 262142);
                } else {
                    p024.skipGroup();
                }
                return unit;
            case 24:
                UiComposer p025 = (UiComposer) obj;
                int i26 = ((Integer) obj2).intValue();
                if (p025.shouldRender(i26 & 1, (i26 & 3) != 2)) {
                    TextViews.text(CoroutineUtils.stringFor(R.string.backup_import_confirm_message, p025), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p025, 0, 0, 262142);
                } else {
                    p025.skipGroup();
                }
                return unit;
            case 25:
                UiComposer p026 = (UiComposer) obj;
                int i27 = ((Integer) obj2).intValue();
                if (p026.shouldRender(i27 & 1, (i27 & 3) != 2)) {
                    // Device deletion dialog title as plain text.
                    TextViews.text(CoroutineUtils.stringFor(R.string.delete_device_title, p026), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p026, 0, 0, 262142);
                } else {
                    p026.skipGroup();
                }
                return unit;
            case 26:
                UiComposer p027 = (UiComposer) obj;
                int i28 = ((Integer) obj2).intValue();
                if (p027.shouldRender(i28 & 1, (i28 & 3) != 2)) {
                    // Same slot as id 6.
                    IconViews.icon(IconSet.arrowUp(), CoroutineUtils.stringFor(R.string.settings_move_up, p027), null, 0L, p027, 0, 12);
                } else {
                    p027.skipGroup();
                }
                return unit;
            case 27:
                UiComposer p028 = (UiComposer) obj;
                int i29 = ((Integer) obj2).intValue();
                if (p028.shouldRender(i29 & 1, (i29 & 3) != 2)) {
                    // Same slot as id 8.
                    IconViews.icon(ButtonFormat.arrowDown(), CoroutineUtils.stringFor(R.string.settings_move_down, p028), null, 0L, p028, 0, 12);
                } else {
                    p028.skipGroup();
                }
                return unit;
            case 28:
                UiComposer p029 = (UiComposer) obj;
                int i30 = ((Integer) obj2).intValue();
                if (p029.shouldRender(i30 & 1, (i30 & 3) != 2)) {
                    // Same slot as id 9.
                    IconViews.icon(GraphicsUtils.trailingIcon(), null, null, 0L, p029, 48, 12);
                } else {
                    p029.skipGroup();
                }
                return unit;
            // Catches every id not listed above, including negative ids and ids above 28, and
            // renders the same open-web label as id 10.
            default:
                UiComposer p030 = (UiComposer) obj;
                int i31 = ((Integer) obj2).intValue();
                if (p030.shouldRender(i31 & 1, (i31 & 3) != 2)) {
                    TextViews.text(CoroutineUtils.stringFor(R.string.settings_open_web, p030), null, 0L, 0L, null, null, 0L, null, 0L, 0, false, 0, 0, null, p030, 0, 0, 262142);
                } else {
                    p030.skipGroup();
                }
                return unit;
        }
    }

    /** A BoxScope slot (drawer's request, ImageDrawer.java:1162): the scope is not read. */
    public final Object invoke(Object scope, Object composer, Object changed) {
        // Delegates to the two-argument form, so a scoped call draws exactly what a direct call
        // with the same id would draw.
        return invoke(composer, changed);
    }
}
