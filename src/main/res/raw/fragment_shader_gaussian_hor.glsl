precision mediump float;
varying vec2 textureCoordinate;
uniform sampler2D inputImageTexture;
void main()
{
    vec2 step = vec2(0.004, 0.0);
    vec4 sum = texture2D(inputImageTexture, textureCoordinate) * 0.2270270270;
    sum += texture2D(inputImageTexture, textureCoordinate + step * 1.3846153846) * 0.3162162162;
    sum += texture2D(inputImageTexture, textureCoordinate - step * 1.3846153846) * 0.3162162162;
    sum += texture2D(inputImageTexture, textureCoordinate + step * 3.2307692308) * 0.0702702703;
    sum += texture2D(inputImageTexture, textureCoordinate - step * 3.2307692308) * 0.0702702703;
    gl_FragColor = sum;
}
