#!/usr/bin/env bash
# Links src/main/res and the generated sdp dimensions into target/sdp-resources.apk with aapt2,
# giving every resource the id that R.java holds. Writes under target/ only.
set -euo pipefail
cd "$(dirname "$0")"
framework=/usr/share/android-framework-res/framework-res.apk
out=target/aapt2
rm -rf "$out"
mkdir -p "$out/res"

# values/ is the 300dp baseline; values-swXdp/ scales each size by X / 300.
for ((width = 300; width <= 1200; width += 30)); do
    dir=$out/res/values-sw${width}dp
    ((width == 300)) && dir=$out/res/values
    mkdir -p "$dir"
    step=$((width / 30)) # tenths of a dp per sdp
    {
        echo '<?xml version="1.0" encoding="utf-8"?>'
        echo '<resources>'
        for ((n = 1; n <= 600; n++)); do
            tenths=$((n * step))
            value=$((tenths / 10))
            ((tenths % 10)) && value=$value.$((tenths % 10))
            echo "    <dimen name=\"_${n}sdp\">${value}dp</dimen>"
            ((n <= 60)) && echo "    <dimen name=\"_minus${n}sdp\">-${value}dp</dimen>"
        done
        echo '</resources>'
    } > "$dir/dimens.xml"
done

# One stable id per R.java field, for example com.intuit.sdp:dimen/_100sdp = 0x7f070000.
awk '/static final class/ { type = $5 }
     /static final int/ { sub(";", "", $7); print "com.intuit.sdp:" type "/" $5 " = " $7 }' \
    src/main/java/com/intuit/sdp/R.java > "$out/stable-ids.txt"

aapt2 compile --dir src/main/res -o "$out/main.zip"
aapt2 compile --dir "$out/res" -o "$out/sdp.zip"
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --stable-ids "$out/stable-ids.txt" \
    -o target/sdp-resources.apk "$out/main.zip" "$out/sdp.zip"
